/*
 * Injects the product description activity through the generated component only once, because the
 * injected flag turns later calls into no-ops. Since this is cast to ProductDescriptionActivity,
 * any other subclass fails there.
 */
package store.ui;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity;

public abstract class ProductBaseActivity extends BackupActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((StoreScreenInjector) generatedComponent()).injectProductDescriptionActivity((ProductDescriptionActivity) this);
        }
    }
}
