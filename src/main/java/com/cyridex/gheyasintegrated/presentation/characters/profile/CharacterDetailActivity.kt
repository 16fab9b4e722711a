/*
 * Shows a TarafH party profile. It inflates a data-bound layout tied to CharacterDetailViewModel
 * and starts a background load when the launching intent carries a non-zero "tarafHId". Each
 * button gets a listener object built from an integer and the activity. The ViewModel's tarafH
 * LiveData then drives the screen: every value goes to an ActionHandler, and the tab pager is
 * built once a party with a code arrives. The result launcher is registered during construction,
 * before the activity starts, as the Activity Result API requires.
 */
package com.cyridex.gheyasintegrated.presentation.characters.profile

import android.os.Bundle
import androidx.activity.viewModels
import app.character.viewmodel.CharacterDetailViewModel
import app.character.viewmodel.LoadTarafHCoroutine
import app.ui.actions.ActionHandler
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickDispatcher2
import app.ui.actions.IndexedClickListener
import app.ui.actions.ActionClickListener2
import app.ui.binding.MainBinding
import app.ui.callbacks.SwitchClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayoutMediator
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import androidx.databinding.DataBindingUtil as BindingUtil
import presentation.invoices.profile.AppBarOffsetListener
import presentation.invoices.profile.InjectableActivity
import presentation.invoices.profile.ProfileClickListener
import presentation.invoices.profile.ActivityEventDispatcher
import presentation.invoices.profile.TarafHPagerAdapter
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import kotlinx.coroutines.launch
import tabs.ViewBindingBase2

class CharacterDetailActivity : InjectableActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so the same ViewModel and its
     * loaded party survive configuration changes.
     */
    val viewModel by viewModels<CharacterDetailViewModel>()
    lateinit var binding: MainBinding
    /**
     * Results from screens launched through this launcher go to an ActivityEventDispatcher that
     * holds this activity.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ResultContract(), ActivityEventDispatcher(0, this)::onActivityResult)

    companion object {
        const val DEFAULT_ID = 0
        const val STATE_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_character_detail_new)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would never refresh.
        binding.setLifecycleOwner(this)
        val appBarCallback = AppBarOffsetListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(appBarCallback)

        // 0 is both the default for a missing extra and the "no party" marker, so an intent
        // without this key loads nothing.
        val tarafHId = intent.getLongExtra("tarafHId", 0L)
        // The load runs on the IO dispatcher in viewModelScope, so it is cancelled only when the
        // ViewModel is cleared, not on rotation.
        if (tarafHId != 0L) {
            // the trailing 2 leaves the start mode at its default
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LoadTarafHCoroutine(viewModel, tarafHId)
            )
        }

        binding.firstTabButton.setOnClickListener(ClickDispatcher(1, this))
        binding.thirdTabButton.setOnClickListener(ClickActionListener(1, this))
        binding.firstActionButton.setOnClickListener(ProfileClickListener(0, this))
        binding.fourthActionButton.setOnClickListener(ClickDispatcher2(1, this))
        binding.secondActionButton.setOnClickListener(ActionClickListener2(1, this))
        binding.noteButton.setOnClickListener(CashDeskFieldClickListener(2, this))
        binding.favoriteButton.setOnClickListener(SwitchClickListener(2, this))
        binding.secondTabButton.setOnClickListener(IndexedClickListener(3, this))
        // Every tarafH value goes to ActionHandler, including the value already held when the
        // activity becomes active.
        viewModel.tarafH
            .observe(this, ActionHandler(1, this)::invoke)

        // The pages are built for the loaded party; attach() throws if the ViewPager2 has no
        // adapter yet.
        viewModel.tarafH.observe(this) { taraf ->
            if (binding.viewPager.adapter == null && taraf.code != null) {
                // The adapter stays set afterwards, so pages are built only from the first party
                // whose code is non-null, and later tarafH updates do not rebuild them.
                binding.viewPager.adapter = TarafHPagerAdapter(taraf, supportFragmentManager, lifecycle)
                TabLayoutMediator(binding.tabLayout, binding.viewPager, ViewBindingBase2())
                    .attach()
            }
        }
    }
}
