/*
 * Acts as a base activity wired into Hilt. The constructor registers ActivityContextListener,
 * which calls inject once a context is available. The component manager is created lazily under a
 * lock. The default view model factory is wrapped so that it can create injected view models.
 * onCreate keeps the SavedStateHandleHolder and onDestroy clears it. generatedComponent, inject
 * and the factory all depend on the component manager that getComponentManager creates.
 */
package app.backup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }


    /**
     * Must be volatile for the double-checked locking in getComponentManager. Without it, another
     * thread could see a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Makes injection run at most once, even if the context-available callback fires again.
     */
    public boolean injected = false;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Checked again inside the lock so that two threads racing past the first null
                // check still create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the activity component does not implement
            // ViewBindingBase2.
            ViewBindingBase2 component = (ViewBindingBase2) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is a BackupActivity.
            BackupActivity activity = (BackupActivity) this;
            // nothing is injected; only the component is checked
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Wraps the default factory in one that can create injected view models. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parent = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, parent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not manage a generated component, this step is skipped and
        // viewModelHolder stays null. onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            viewModelHolder = holder;
            // Creation extras are given to the holder only when it reports that it is invalid.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    public SavedStateHandleHolder viewModelHolder;

}
