/*
 * Hosts a bottom navigation bar linked to the navigation controller of the container view and
 * backed by TarafHListViewModel. Activity results are routed to ResultCallback through a launcher
 * registered at construction.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.BottomNavBinding
import app.ui.actions.ResultCallback
import app.character.viewmodel.TarafHListViewModel

class CharactersActivity : BackupActivity() {
    lateinit var binding: BottomNavBinding
    val viewModel: TarafHListViewModel by viewModels()

    init {
        // Registration in init runs before the activity reaches STARTED, which the Activity Result
        // API requires; a new ResultCallback is built for each result.
        registerForActivityResult(StartActivityForResult()) { ResultCallback(0, this).onActivityResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_characters_new)
        binding.lifecycleOwner = this
        // Reading the property forces the lazy viewModels() delegate to create or fetch the view
        // model now.
        viewModel
        intent.getBooleanExtra("selecting", false)
        // This lookup needs the layout with the container to be set first, so it must follow
        // setContentView.
        val navController = findNavController(R.id.container)
        val bottomNav = binding.bottomNav
        bottomNav.setupWithNavController(navController)
    }
}
