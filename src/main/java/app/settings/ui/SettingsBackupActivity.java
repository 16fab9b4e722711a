/*
 * Abstract backup screen. Its constructor registers a DelegateCallback(this, 1) to run once a
 * context is available. The injected flag lets inject fill this screen as a BackupManagement only
 * once. The cast fails unless the concrete subclass is a BackupManagement.
 */
package app.settings.ui;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement;

import presentation.invoices.profile.DelegateCallback;

public abstract class SettingsBackupActivity extends BackupActivity {

    public SettingsBackupActivity() {
        addOnContextAvailableListener(new DelegateCallback(this, 1));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsScreenInjector) generatedComponent()).injectBackupManagement((BackupManagement) this);
        }
    }
}
