/*
 * Registers a mode-0 DelegateCallback at construction, so inject runs once the activity's context
 * becomes available. The injected flag makes further calls do nothing, and the casts require a
 * ProfileScreenInjector component and a CharacterDetailActivity instance.
 */
package presentation.invoices.profile;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;

public abstract class InjectableActivity extends BackupActivity {

    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new DelegateCallback(this, 0));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ProfileScreenInjector component = (ProfileScreenInjector) generatedComponent();
            CharacterDetailActivity activity = (CharacterDetailActivity) this;
            component.getClass();
        }
    }
}
