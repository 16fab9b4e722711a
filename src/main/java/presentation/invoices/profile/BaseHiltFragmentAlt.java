/*
 * Lazily builds the fragment's Hilt component and a context wrapper, and routes getContext, the
 * layout inflater and the default view-model factory through Hilt helpers. The wrapper is made on
 * first attach, before the single injection step; afterwards getContext returns it instead of the
 * base context.
 */
package presentation.invoices.profile;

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

/**
 * Same setup as BaseHiltFragment, but for TransactionsFragment with a ProfileFormInjector
 * component.
 */
public abstract class BaseHiltFragmentAlt extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Read and written under double-checked locking in generatedComponent, so volatile makes the
     * fully built manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean needsContextFallback;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checking inside the lock keeps racing callers from creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileFormInjector) generatedComponent()).getClass();
            TransactionsFragment fragment = (TransactionsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapperFindActivity = this.componentContext;
        // On a later attach, the existing wrapper's activity must equal this one, or
        // IllegalStateException is thrown.
        Preconditions.checkState(fragmentContextWrapperFindActivity == null || FragmentComponentManager.findActivity(fragmentContextWrapperFindActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // When reached from onAttach(Context)'s super call, this block runs first, so the later
        // check in that overload finds the flag already set.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFormInjector) generatedComponent()).getClass();
            TransactionsFragment fragment = (TransactionsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterN = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper built from the original inflater and this fragment as
        // their context.
        return layoutInflaterN.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterN, this));
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and the fallback flag is false; otherwise it
        // returns the wrapper, built on demand.
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fallback flag comes from the same base context and stays fixed once the wrapper
            // exists.
            this.needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super.getDefaultViewModelProviderFactory() is wrapped by ViewModelFactories.create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
