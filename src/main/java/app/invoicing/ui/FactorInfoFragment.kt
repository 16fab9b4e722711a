/*
 * First page of the invoice detail pager: shows the activity's items LiveData in a vertical
 * RecyclerView. The binding is inflated with the activity's viewModel, the adapter is built in
 * onViewCreated, and then every items emission is handed to it, where ProductPriceDiffCallback
 * decides which rows changed.
 */
package app.invoicing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentFactorInfoBinding
import app.ui.shop.FactorInfoAdapter
import app.ui.shop.ProductPriceDiffCallback
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.sefaro.R

class FactorInfoFragment : BaseFragment() {

    lateinit var binding: FragmentFactorInfoBinding
    lateinit var adapter: FactorInfoAdapter
    lateinit var activity: FactorDetailActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails with ClassCastException unless hosted by FactorDetailActivity, whose viewModel
        // backs both the binding and the list.
        activity = getActivity() as FactorDetailActivity
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_factor_info, container, true)
        binding.viewModel = activity.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FactorInfoAdapter(ProductPriceDiffCallback)
        binding.itemsRecycler.apply {
            this.adapter = this@FactorInfoFragment.adapter
            this.layoutManager = LinearLayoutManager(requireContext())
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        activity.viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }
    }
}
