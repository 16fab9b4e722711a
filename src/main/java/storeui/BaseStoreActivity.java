/*
 * Injects the store activity once through the generated component, with the injected flag guarding
 * repeat calls. Because this is cast to StoreActivity, any other subclass fails there.
 */
package storeui;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.store.StoreActivity;

import store.ui.StorePageInjector;

public abstract class BaseStoreActivity extends BackupActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((StorePageInjector) generatedComponent()).injectStoreActivity((StoreActivity) this);
        }
    }
}
