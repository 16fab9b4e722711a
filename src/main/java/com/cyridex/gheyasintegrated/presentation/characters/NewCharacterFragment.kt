/*
 * Shows a list of characters from a view model in a RecyclerView and sends clicks to handler
 * objects that are each built from an integer and this fragment. The binding is inflated in
 * onCreateView, and onViewCreated then reads it, so that order is required. onViewCreated creates
 * the adapter, attaches the button listeners and observes the view model's characters. onResume
 * asks the view model to refresh the characters on every resume.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import app.ui.actions.CaseActionFunction
import app.ui.actions.CharacterListAdapter
import app.ui.actions.ActionCallback
import app.ui.actions.NewCharacterHiltFragment
import app.ui.actions.PosFieldClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.actions.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks.DispatchingClickListener
import com.cyridex.sefaro.R
import app.ui.binding.CardListBinding
import app.character.viewmodel.NewCharacterViewModel

class NewCharacterFragment : NewCharacterHiltFragment() {

    lateinit var adapter: CharacterListAdapter
    lateinit var binding: CardListBinding

    val viewModel by viewModels<NewCharacterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_new_character, container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the list reloads each time the user comes back to this
        // screen.
        viewModel.updateCharacters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.posListMainBtn.setOnClickListener(DispatchingClickListener(2, this))

        // The adapter is assigned before the observer below is registered, so a callback that
        // reads this field finds it initialized.
        adapter =
            CharacterListAdapter(
                CaseActionFunction(0, this),
                PosFieldClickListener(2, this)::invoke
            )
        binding.findCharacterList.layoutManager = LinearLayoutManager(requireContext())
        binding.findCharacterList.adapter = adapter

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack extra observers.
        viewModel.characters.observe(viewLifecycleOwner, Observer(ActionCallback(1, this)))

        binding.treasuryHelp.setOnClickListener(ActionClickListener(2, this))

        binding.addSaveButton.setOnClickListener(PosSaveClickListener(1, this))
    }
}
