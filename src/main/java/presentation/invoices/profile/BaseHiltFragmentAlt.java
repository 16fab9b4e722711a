package presentation.invoices.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentManager;

import factory.ViewModelFactories;

import util.ContextUtils;

import androidx.fragment.app.Fragment;

/**
 * Same setup as BaseHiltFragment, but for TransactionsFragment with a TransactionsInjector
 * component.
 */
public abstract class BaseHiltFragmentAlt extends Fragment implements ComponentManager {
    public b7.h_2 componentContext;
    public volatile b7.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean needsContextFallback;

    @Override
    public final Object componentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a complete
        // manager, and the lock prevents two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new b7.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // H and G can both run, and the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((TransactionsInjector) componentManager()).getClass();
            TransactionsFragment fragment = (TransactionsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        b7.h_2 fragmentContextWrapperFindActivity = this.componentContext;
        // This check passes on the first attach and on any re-attach to the same activity, and
        // fails when the fragment is re-attached to a different one.
        A1.d_2.f(fragmentContextWrapperFindActivity == null || b7.f_2.c(fragmentContextWrapperFindActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TransactionsInjector) componentManager()).getClass();
            TransactionsFragment fragment = (TransactionsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterN = super.onGetLayoutInflater(bundle);
        // Inflated views receive a b7.h_2 built from the original inflater and this fragment as
        // their context.
        return layoutInflaterN.cloneInContext(new b7.h_2(layoutInflaterN, this));
    }

    @Override
    public final Context getContext() {
        // This returns null only when the base context is missing and no fallback was recorded.
        // Otherwise it returns the wrapper, even after detach.
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is created once. The flag records whether the base context passed
            // ContextUtils.isHiltContext at creation time.
            this.componentContext = new b7.h_2(super.getContext(), this);
            this.needsContextFallback = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super.d() is wrapped by ViewModelFactories.create.
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
