package app.backup;

import android.app.Application;

import com.cyridex.gheyasintegrated.CyridexShopApplication;

import components.ComponentHolder;
import managers.ApplicationComponentManager;
import managers.ComponentSupplier;

public abstract class InjectableApplication extends Application implements ComponentHolder {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){});

    @Override
    public final Object getComponent() {
        return componentManager.getComponent();
    }


    public boolean initialized = false;

    @Override public void onCreate() {
        // Injection runs once, before super.onCreate, so injected fields are set before the
        // platform's onCreate work.
        if (!initialized) {
            initialized = true;
            // Both casts throw ClassCastException unless the component implements
            // ApplicationInjector and this instance is a CyridexShopApplication.
            ApplicationInjector injector = (ApplicationInjector) componentManager.getComponent();
            CyridexShopApplication app = (CyridexShopApplication)this;
            injector.inject(app);
        }
        super.onCreate();
    }


}
