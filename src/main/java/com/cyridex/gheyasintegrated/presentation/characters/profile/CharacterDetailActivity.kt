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
import app.ui.actions.ItemClickListener
import app.ui.binding.MainBinding
import app.ui.callbacks.SwitchClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import com.google.android.material.tabs.TabLayoutMediator
import contract.ResultContract
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import androidx.databinding.DataBindingUtil as BindingUtil
import presentation.invoices.profile.AppBarOffsetListener
import presentation.invoices.profile.InjectableActivity
import presentation.invoices.profile.ProfileClickListener
import presentation.invoices.profile.ActivityEventDispatcher
import presentation.invoices.profile.TarafHPagerAdapter
import result.CategoryPickerLauncher
import scopes.ScopeProvider
import tabs.ViewBindingBase2

class CharacterDetailActivity : InjectableActivity() {
    val viewModel by viewModels<CharacterDetailViewModel>()
    lateinit var binding: MainBinding
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later throws.
     */
    val resultLauncher: CategoryPickerLauncher =
        registerForActivityResult(ResultContract(), ActivityEventDispatcher(0, this))

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_character_detail_new)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)
        val appBarCallback = AppBarOffsetListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(appBarCallback)

        // A missing extra reads as 0L, which is treated as no id and skips the load.
        val tarafHId = intent.getLongExtra("tarafHId", 0L)
        if (tarafHId != 0L) {
            // the trailing 2 leaves the start mode at its default
            CoroutineLauncher.launch(
                ScopeProvider.scopeOf(viewModel),
                AppDispatchers.background,
                null,
                LoadTarafHCoroutine(viewModel, tarafHId, null),
                2
            )
        }
        // Needs tarafH to hold a TarafH at this point: the !! throws on null and the cast fails on
        // any other type.
        val taraf = viewModel.tarafH.value!! as TarafH
        val adapter = TarafHPagerAdapter(taraf, supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        binding.editButton.setOnClickListener(ClickDispatcher(1, this))
        binding.deleteButton.setOnClickListener(ClickActionListener(1, this))
        binding.backButton.setOnClickListener(ProfileClickListener(0, this))
        binding.shareButton.setOnClickListener(ClickDispatcher2(1, this))
        binding.moreButton.setOnClickListener(ItemClickListener(1, this))
        binding.noteButton.setOnClickListener(CashDeskFieldClickListener(2, this))
        binding.favoriteButton.setOnClickListener(SwitchClickListener(2, this))
        binding.historyButton.setOnClickListener(IndexedClickListener(3, this))
        // Bound to this activity's lifecycle, so the handler runs only while started and is
        // removed on destroy.
        viewModel.tarafH
            .observe(this, ActionHandler(1, this)::invoke)

        // Must stay after the adapter is set above; attach() throws if the ViewPager2 has no
        // adapter yet.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ViewBindingBase2())
            .attach()
    }
}
