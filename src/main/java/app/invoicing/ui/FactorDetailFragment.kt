/*
 * Shows a details panel inside a FactorDetailActivity and binds it to that activity's view model.
 * onCreateView must run first, because it sets both lateinit fields that onViewCreated and the
 * button listeners depend on.
 */
package app.invoicing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.TarafActionsBaseBinding
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickDispatcher2
import app.ui.actions.ActionClickListener2
import presentation.invoices.profile.ProfileClickListener
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.sefaro.R

class FactorDetailFragment : Fragment() {

	/**
	 * Reading binding or activity before onCreateView throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: TarafActionsBaseBinding
	lateinit var activity: FactorDetailActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
	    // Hosting this fragment in any other activity makes this cast throw ClassCastException.
	    activity = getActivity() as FactorDetailActivity
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_factor_tarafh,
			container, true
		)
	    binding.viewModel = activity.viewModel
	    // The view lifecycle owner keeps LiveData-driven bindings in step with this view and stops
	    // them when the view is destroyed.
	    binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Each listener gets a kind code and this fragment; the transactions button uses code 3,
		// while the other three buttons use 2.
		binding.primaryButton.setOnClickListener(ProfileClickListener(2, this))
		binding.secondaryButton.setOnClickListener(ClickDispatcher2(2, this))
		binding.tertiaryButton.setOnClickListener(ActionClickListener2(2, this))
		binding.transactionsButton.setOnClickListener(CashDeskFieldClickListener(3, this))
	}
}
