/*
 * Injects the treasury activity once through the generated component; the injected flag turns
 * repeat calls into no-ops.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.backup.BackupActivity
import app.treasury.ui.TreasuryScreenInjector

abstract class TreasuryBaseActivity : BackupActivity() {

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as TreasuryScreenInjector).injectTreasuryActivity(this as TreasuryActivity)
        }
    }
}
