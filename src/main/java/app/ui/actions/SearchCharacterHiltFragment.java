/*
 * Hilt base fragment that wires its subclass into the dependency graph; onAttach casts the
 * instance to SearchCharacterFragment, so any other subclass fails there. Attaching wraps the base
 * context once and then runs a one-time injection step against the generated component, which is
 * created lazily on first request. getContext and the layout inflater both use that wrapped
 * context, and view models default to Hilt's factory. The injected flag is shared by both onAttach
 * overloads, so the step runs only once per instance.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment;

public abstract class SearchCharacterHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first need by ensureContext and kept afterwards; the Activity overload of
     * onAttach compares it with a newly attaching activity.
     */
    public ContextWrapper hiltContext;
    /**
     * Records the FragmentGetContextFix flag at wrapper creation; getContext relies on it when the
     * base context is missing.
     */
    public boolean contextReady;
    /**
     * Volatile so a thread skipping the lock in generatedComponent never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public SearchCharacterHiltFragment() {
    }

    public SearchCharacterHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Reattaching with an existing wrapper is allowed only for the activity that wrapper
        // belongs to; a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only its type and presence are checked.
            ActionScreenInjector component = (ActionScreenInjector) generatedComponent();
            SearchCharacterFragment fragment = (SearchCharacterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ActionScreenInjector component = (ActionScreenInjector) generatedComponent();
            SearchCharacterFragment fragment = (SearchCharacterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper for this fragment, so views inflated
        // through it get that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First calls racing here still create a single manager thanks to the second check inside
        // the lock; afterwards no locking happens.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Requests for view models pass first through Hilt's factory, with the default factory
        // kept as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, the result is null unless contextReady is set; otherwise
        // ensureContext runs and the wrapper is returned.
        if (super.getContext() == null && !contextReady) return null;
        ensureContext();
        return hiltContext;
    }
}
