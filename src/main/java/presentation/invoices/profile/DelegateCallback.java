package presentation.invoices.profile;

import app.backup.BackupActivity;
import app.settings.ui.SettingsBackupActivity;

/**
 * The mode must match the activity type: mode 0 casts to InjectableActivity and any other mode to
 * SettingsBackupActivity, so a mismatch throws ClassCastException.
 */
public final class DelegateCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BackupActivity activity;
    public final int mode;

    public DelegateCallback(BackupActivity backupActivity, int i) {
        this.mode = i;
        this.activity = backupActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Runs injection on the activity this callback was registered for
        switch (this.mode) {
            case 0:
                ((InjectableActivity) this.activity).inject();
                return;
            default:
                ((SettingsBackupActivity) this.activity).inject();
                return;
        }
    }
}
