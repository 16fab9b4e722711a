/*
 * Activity base whose inject body runs once per instance, guarded by the injected flag. Its casts
 * make a component or subclass of another type fail there with ClassCastException.
 */
package app.ui.callbacks;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity;

public abstract class BaseActivity extends BackupActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // GoogleDriveActivity has no injected fields; the component is only type-checked.
            CallbackScreenInjector component = (CallbackScreenInjector) generatedComponent();
            GoogleDriveActivity activity = (GoogleDriveActivity) this;
            component.getClass();
        }
    }
}
