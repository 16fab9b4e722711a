/*
 * Context-available listener that calls inject on the stored activity, casting it by mode: 0 to
 * InjectableActivity, anything else to SettingsBackupActivity.
 */
package presentation.invoices.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.backup.BackupActivity;
import app.settings.ui.SettingsBackupActivity;

public final class DelegateCallback implements OnContextAvailableListener {
    public final BackupActivity activity;
    /**
     * Must match the activity's real type, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public final int mode;

    public DelegateCallback(BackupActivity backupActivity, int i) {
        this.mode = i;
        this.activity = backupActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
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
