/*
 * Acts as a base application that builds the AppComponent lazily through
 * ApplicationComponentManager, with an ApplicationContextModule wrapping this application.
 * onCreate injects the application once, before calling super.onCreate.
 */
package app.backup;

import android.app.Application;

import com.cyridex.gheyasintegrated.CyridexShopApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The supplier runs only when generatedComponent is first requested. This happens in onCreate
     * at the latest.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(){
        @Override public Object get() { return new AppComponent(new ApplicationContextModule(InjectableApplication.this)); }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    public boolean initialized = false;

    @Override public void onCreate() {
        // The flag stops a repeated onCreate call from injecting a second time.
        if (!initialized) {
            initialized = true;
            // Both casts throw ClassCastException unless the component implements
            // ApplicationInjector and this instance is a CyridexShopApplication.
            ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
            CyridexShopApplication app = (CyridexShopApplication)this;
            injector.inject(app);
        }
        super.onCreate();
    }


}
