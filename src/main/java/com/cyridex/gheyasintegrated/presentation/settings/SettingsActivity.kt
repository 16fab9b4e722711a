/*
 * Builds the settings screen: it inflates the layout, registers two result launchers, wires the
 * header buttons and fills a list of setting rows. Each row's listener, like each button's, is an
 * object built from a fixed number and this activity. Premium state and a devtools flag are read
 * from the injected preferences during onCreate, so injection must be done before that point.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.backup.BackupActivity
import app.context2.ContextHolder
import app.handlers.ResultCallback
import app.invoicing.ui.DispatchListener
import app.invoicing.ui.ListenerAdapter
import app.settings.ui.SettingsActionFunction
import app.ui.actions.ResultDispatcher
import app.ui.binding.SettingsScreenBaseBinding
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.ResultHandler
import app.ui.shop.SettingsAdapter
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.SettingItem
import com.cyridex.sefaro.R
import presentation.invoices.profile.ActivityEventDispatcher
import presentation.invoices.profile.ViewClickListener
import settings.viewmodel.SettingsActivityViewModel
import javax.inject.Inject

/**
 * The settings hub: store and user profiles, invoice print settings, backups, web-user
 * registration and the licence purchase check.
 */
class SettingsActivity : BackupActivity() {

    @Inject
    lateinit var billingManager: ContextHolder

    @Inject
    lateinit var prefManager: Preferences

    /**
     * The injected flag turns repeated calls into no-ops, so the fields are filled once per
     * instance.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as app.settings.ui.SettingsFormInjector).injectSettingsActivity(this)
        }
    }

    val viewModel by viewModels<SettingsActivityViewModel>()

    lateinit var binding: SettingsScreenBaseBinding

    lateinit var launcherTwo: ActivityResultLauncher<Intent>

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    private var resultOk = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // Both launchers are registered in onCreate, before the activity is started, as the
        // activity result API requires; registering after that throws.
        launcherTwo = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultDispatcher(3, this) as ActivityResultCallback<ActivityResult>
        )
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityEventDispatcher(2, this) as ActivityResultCallback<Boolean>
        )

        binding.firstButton.setOnClickListener(ClickHandler(8, this))
        binding.secondButton.setOnClickListener(DispatchingClickListener(12, this))
        binding.logoImage.setOnClickListener(ViewClickListener(6, this))
        // A missing key reads as false, so devtools stay off until the flag is stored.
        binding.appInfoBar.devtoolsActive = prefManager.prefs.getBoolean("devtoolsActive", false)
        binding.appInfoBar.onDevtoolsActivated = { SettingsActionFunction(0, this).invoke() }
        // Premium users get the second button disabled and a fixed label in place of the version
        // text.
        if (prefManager.isPremium) {
            binding.secondButton.isEnabled = false
            binding.versionText.text = "نامحدود"
        }

        // Rows 0 and 3 carry only a title and no listener. Rows 1, 2, 4, 5 and 6 each add a
        // description, an icon and the listener that handles a tap.
        val items = listOf(
            SettingItem(0, R.string.settings_store_and_user, null, null, null, null, null, true, true, null),
            SettingItem(1, R.string.store_profile, null, R.string.store_profile_description, R.drawable.tag, null, null, false, false, ListenerAdapter(1, this)),
            SettingItem(2, R.string.user_profile, null, R.string.user_profile_description, R.drawable.person, null, null, false, false, DispatchListener(0, this)),
            SettingItem(3, R.string.settings_app, null, null, null, null, null, false, true, null),
            SettingItem(4, R.string.factor_settings, null, R.string.factor_settings_description, R.drawable.attachment, null, null, false, false, ResultHandler(0, this)),
            SettingItem(5, R.string.backup_management, null, R.string.backup_management_description, R.drawable.sd_card, null, null, false, false, ActionHandler(0, this)),
            SettingItem(6, R.string.web_user_registration, null, R.string.web_user_registration_description, R.drawable.people, null, null, false, false, ResultCallback(0, this))
        )
        // The adapter gets the whole list once, and rows appear in list order, ids 0 to 6.
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = SettingsAdapter(this, items)
    }

    fun setResultOk(ok: Boolean) {
        resultOk = ok
    }
}
