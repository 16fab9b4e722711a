package app.backup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelComponentBuilder;

import compat.CompatActivity;
import components.ComponentHolder;
import extras.MutableExtras;
import hosts.ComponentHostActivity;
import managers.ActivityComponentManager;
import managers.ExtrasHolder;
import managers.RetainedComponentManager;
import managers.RetainedFactory;
import navigation.NavHelper;
import preconditions.StateChecks;
import viewmodels.InjectingViewModelFactory;
import viewmodels.ViewModelFactories;

import java.util.Map;

public abstract class InjectableActivity extends CompatActivity implements ComponentHolder {

    public InjectableActivity() {
        // Registered in the constructor, so injection happens without subclasses calling inject().
        addContextReadyListener(new ActivityContextListener(this));
    }


    /**
     * Volatile, because double-checked locking needs the unlocked read to see a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Runs at most once per instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements ViewBindingBase2 and this
            // instance is a BackupActivity.
            ViewBindingBase2 component = (ViewBindingBase2) getComponent();
            BackupActivity activity = (BackupActivity) this;
            // nothing is injected; only the component is checked
            component.getClass();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    /** Wraps the default factory in one that can create injected view models. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelFactory() {
        // The platform default factory is handed on as the parent of the injecting factory.
        ViewModelProvider.Factory parent = super.getDefaultViewModelFactory();
        ViewModelFactories.ActivityEntry entrypoint =
                (ViewModelFactories.ActivityEntry) NavHelper.entryPoint(ViewModelFactories.ActivityEntry.class, this);
        ViewModelFactories.FactorySource component = entrypoint.getFactorySource();
        // getClass() only null-checks the parent factory.
        parent.getClass();
        ViewModelComponentBuilder builder = component.componentBuilder;
        Map keyMap = component.keyMap;
        return new InjectingViewModelFactory(keyMap, parent, builder);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained extras are set up only when the application also holds a component.
        if (getApplication() instanceof ComponentHolder) {
            RetainedComponentManager declarator = getComponentManager().retainedManager;
            ComponentHostActivity owner = declarator.activity;
            ExtrasHolder holder = new ViewModelProvider(owner, new RetainedFactory(declarator.context))
                    .get(RetainedComponentManager.Holder.class).extrasHolder;
            viewModelHolder = holder;
            // onDestroy clears extras, so each new activity instance sets them again from its own
            // default extras.
            if (holder.extras == null) {
                MutableExtras extras = (MutableExtras) getDefaultExtras();
                Object[] args = new Object[0];
                // Fails with the given message when the holder does not allow extras.
                StateChecks.checkState(holder.allowsExtras,
                        "setExtras should only be called for an Activity that extends ComponentActivity", args);
                holder.extras = extras;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            // Clearing keeps the retained holder from referencing this instance's extras after it
            // is destroyed.
            viewModelHolder.extras = null;
        }
    }

    public ExtrasHolder viewModelHolder;

}
