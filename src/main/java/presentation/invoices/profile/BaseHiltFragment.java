/*
 * Supplies a Hilt component and context to CharacterInvoicesFragment. The component manager is
 * created lazily and shared across threads. The context wrapper is built once on first attach and
 * then returned by getContext, so views and view models created later see the Hilt context. Each
 * onAttach overload builds the wrapper before the one-time injection step, and the injected flag
 * keeps that step from running twice.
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

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Captured once with the wrapper; when true, getContext keeps returning the wrapper after the
     * fragment's own context is gone.
     */
    public boolean needsContextFallback;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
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
        // super.onAttach(context) already runs onAttach(Activity) when hosted by an activity, so
        // that overload injects first and this block is skipped. The flag is set before the casts,
        // so a failing cast is not retried.
        if (!this.injected) {
            this.injected = true;
            ((ProfilePageInjector) generatedComponent()).getClass();
            CharacterInvoicesFragment fragment = (CharacterInvoicesFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapperFindActivity = this.componentContext;
        // If a wrapper already exists, it must belong to the attaching activity; attaching to a
        // different one throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapperFindActivity == null || FragmentComponentManager.findActivity(fragmentContextWrapperFindActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfilePageInjector) generatedComponent()).getClass();
            CharacterInvoicesFragment fragment = (CharacterInvoicesFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterN = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper built from the original inflater and
        // this fragment as their context.
        return layoutInflaterN.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterN, this));
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no base context and the fallback flag is unset.
        // Otherwise it returns the wrapper, even after super.getContext() becomes null.
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context and never changes once the wrapper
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
