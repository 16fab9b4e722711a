/*
 * Shows two fixed entries, measurement units and product groups, in a list. A tap on either goes
 * to one listener object, and the action button has a separate listener.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions.ActionClickListener
import app.ui.actions.DispatchCallback
import app.ui.binding.FragmentStoreDefinitionsBinding
import app.ui.shop.PairItem
import app.ui.shop.PairSelector
import com.cyridex.sefaro.R

class StoreDefinitionsFragment : Fragment() {

    lateinit var binding: FragmentStoreDefinitionsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Attach is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_definitions, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        // List order sets each entry's position: units at 0, groups at 1.
        val items = listOf(
            PairItem("واحد های سنجش", "تعریف و مشاهده واحدهای سنجش کالا", R.drawable.tag),
            PairItem("گروه های کالا", "تعریف و مشاهده گروه های کالا", R.drawable.tab_group)
        )
        // The same callback serves both rows.
        binding.itemList.adapter = PairSelector(items, DispatchCallback(8, this))
        binding.actionButton.setOnClickListener(ActionClickListener(19, this))
    }
}
