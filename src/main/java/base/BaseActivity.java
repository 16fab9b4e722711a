/*
 * Injects this activity once, as a LandingActivity, through the generated component; the injected
 * flag turns later inject() calls into no-ops.
 */
package base;

import app.backup.BackupActivity;
import app.landing.LandingScreenInjector;

import com.cyridex.gheyasintegrated.presentation.main.LandingActivity;

public abstract class BaseActivity extends BackupActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LandingScreenInjector) generatedComponent()).injectLandingActivity((LandingActivity) this);
        }
    }
}
