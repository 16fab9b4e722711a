/*
 * Lets the user pick a character from a searchable list. Typing in the search field is debounced
 * into the view model's searchText, and the view model's state LiveData is observed through
 * CallbackDispatcher. Results from the new-character flow go to ResultDispatcher.
 * onNewCharacterCreated loads the created character on the IO dispatcher. The adapter and launcher
 * are built with the activity itself, so the callbacks run against this instance.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.CharacterListBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.SearchResultAdapter
import app.ui.actions.CallbackDispatcher
import app.ui.actions.SwitchInvokeAction
import app.ui.actions.ActionHandler
import app.ui.actions.ClickDispatcher2
import app.ui.actions.ResultDispatcher
import app.character.viewmodel.ChooseCharacterViewModel
import app.character.viewmodel.LoadTarafHCoroutine2

class ChooseCharacterActivity() : BackupActivity() {
    val viewModel: ChooseCharacterViewModel by viewModels()
    /**
     * Created when the activity is constructed, with a null second argument, and attached to the
     * RecyclerView in onCreate.
     */
    val adapter: SearchResultAdapter = SearchResultAdapter(ActionHandler(0, this), null)
    lateinit var binding: CharacterListBindingBase
    /**
     * Built at property initialisation, before onCreate, because a launcher must be registered
     * before the activity starts.
     */
    val newCharacterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { ResultDispatcher(0, this).onActivityResult(it) }
    /**
     * Holds the pending debounce coroutine. It stays null until the first edit and is replaced on
     * every edit.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_character)
        val vm = viewModel
        binding.lifecycleOwner = this
        binding.firstButton.setOnClickListener(
            ClickDispatcher2(0, this),
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ChooseCharacterActivity)
            adapter = this@ChooseCharacterActivity.adapter
        }
        // The observer is tied to this activity, so state is delivered only while it is at least
        // started and is dropped on destroy.
        viewModel.state.observe(this, Observer(CallbackDispatcher(0, this)))
        binding.secondButton.setOnClickListener(
            CashDeskFieldClickListener(1, this),
        )
        binding.search.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Debounce the search query by 400 ms, dropping any pending update
                    searchJob?.cancel()
                    searchJob =
                        lifecycleScope.launch {
                            delay(400)
                            viewModel.searchText.postValue(s.toString())
                        }
                }

                // Left empty because only afterTextChanged drives the search.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
    }

    // Loads a newly created character in the view model on the IO dispatcher
    fun onNewCharacterCreated(characterId: Long) {
        // viewModelScope keeps the load running across recreation of the activity until the view
        // model is cleared. The coroutine body is LoadTarafHCoroutine2, given the view model, the
        // id and a SwitchInvokeAction that holds this activity.
        val value = viewModel
        value.viewModelScope.launch(
            Dispatchers.IO,
            block = LoadTarafHCoroutine2(value, characterId, SwitchInvokeAction(0, this)),
        )
    }
}
