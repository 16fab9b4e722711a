package com.cyridex.gheyasintegrated.presentation.treasury

import android.content.Intent
import app.backup.BackupActivity
import app.treasury.ui.TreasuryScreenInjector
import app.util.ConstructionDialog

abstract class TreasuryBaseActivity : BackupActivity() {

    /**
     * The rows of the treasury definitions menu, matched by their titles.
     */
    enum class FragmentType(val title: String) {
        BANKS("تعریف بانک"),
        POS_DEVICES("تعریف کارتخوان"),
        WALLETS("کیف پول ها");

        companion object {
            fun fromTitle(title: String): FragmentType? = entries.find { it.title == title }
        }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as TreasuryScreenInjector).injectTreasuryActivity(this as TreasuryActivity)
        }
    }

    fun replaceFragment(type: FragmentType) {
        when (type) {
            FragmentType.BANKS -> startActivity(Intent(this, BanksActivity::class.java))
            FragmentType.POS_DEVICES -> startActivity(Intent(this, PosDevicesActivity::class.java))
            FragmentType.WALLETS -> ConstructionDialog.showConstruction(this)
        }
    }
}
