/*
 * Shows a list of definition categories, which currently holds a single entry for character
 * groups. Each entry is rendered by PairSelector and clicks go to PosFieldClickListener with index
 * 1. The back button is handled by PosAddClickListener with index 0.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosFieldClickListener
import app.ui.binding.SimpleListBinding as CharacterDefinitionsBinding
import app.ui.shop.PairItem
import app.ui.shop.PairSelector
import com.cyridex.sefaro.R

class CharacterDefinitionsFragment : Fragment() {

    lateinit var binding: CharacterDefinitionsBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_character_definitions, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView needs a layout manager before it can display the adapter's rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Each PairItem carries a title, a subtitle and an icon; adding another entry here adds
        // another row.
        val pagerItems = listOf(
            PairItem(
                "\u06af\u0631\u0648\u0647 \u0647\u0627\u06cc \u0645\u062e\u0627\u0637\u0628\u06cc\u0646",
                "\u062a\u0639\u0631\u06cc\u0641 \u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u06af\u0631\u0648\u0647 \u0647\u0627\u06cc \u0627\u0634\u062e\u0627\u0635",
                R.drawable.people
            )
        )
        binding.recyclerView.adapter = PairSelector(pagerItems, PosFieldClickListener(1, this))
        binding.backButton.setOnClickListener(PosAddClickListener(0, this))
    }
}
