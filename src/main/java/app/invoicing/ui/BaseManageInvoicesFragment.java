/*
 * Attach-time injection for the invoice management screen. The first attach wraps the host context
 * and builds a FragmentComponentManager, guarded by a lock. The component, treated as
 * InvoicePageInjector, then injects the instance as ManageInvoicesFragment. Later calls reuse the
 * same wrapper and manager, so the inflater, getContext and Hilt view models all see one
 * component. Subclasses other than ManageInvoicesFragment fail the cast.
 */
package app.invoicing.ui;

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

import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment;

public abstract class BaseManageInvoicesFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper hiltContext;

    public boolean contextReady;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Throws if hiltContext already exists and wraps an activity other than the one passed. A
        // fragment kept across attaches to different activities is rejected here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        // One attach runs both overloads, since the Context one calls the Activity one. The flag
        // is set before the call so the second run skips injection.
        if (!injected) {
            injected = true;
            ((InvoicePageInjector) generatedComponent()).injectManageInvoicesFragment((ManageInvoicesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((InvoicePageInjector) generatedComponent()).injectManageInvoicesFragment((ManageInvoicesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around its own context, so layouts inflated for
        // this fragment resolve to the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while the manager is still null; the volatile read makes the
        // finished manager visible to every thread afterwards.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Before the first attach this returns null. After detach it returns the saved wrapper
        // only when contextReady was set true at first attach.
        if (super.getContext() == null && !contextReady) return null;
        ensureContext();
        return hiltContext;
    }
}
