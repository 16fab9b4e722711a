/*
 * Shows product details by binding the layout to a ProductDescriptionViewModel scoped to the host
 * activity, so this fragment reads the same state the activity and its other fragments hold.
 */
package store.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.store.viewmodel.ProductDescriptionViewModel
import app.ui.binding.FragmentProductInfoBinding
import com.cyridex.sefaro.R

class ProductInfoFragment : Fragment() {
    lateinit var binding: FragmentProductInfoBinding
    val viewModel: ProductDescriptionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_info, container, false)
        // Binding to the view's lifecycle stops LiveData updates once the view is destroyed, even
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
