/*
 * Injects this activity once, as a SplashScreen, through the generated component; a subclass of
 * another type fails the cast.
 */
package base;

import app.backup.InjectableActivity;
import app.landing.LandingPageInjector;

import com.cyridex.gheyasintegrated.presentation.main.SplashScreen;

public abstract class ViewBindingBase extends InjectableActivity {

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LandingPageInjector) generatedComponent()).injectSplashScreen((SplashScreen) this);
        }
    }
}
