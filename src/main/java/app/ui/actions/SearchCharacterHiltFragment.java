package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment;

/**
 * Base for SearchCharacterFragment. G and H share one injected flag, so the component is requested
 * only once for each instance.
 */
public abstract class SearchCharacterHiltFragment extends androidx.fragment.app.Fragment implements e7.b_2 {

    public b7.h_2 hiltContext;
    public boolean contextReady;
    public volatile b7.f_2 componentManager;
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
        b7.h_2 contextWrapper = this.hiltContext;
        // A wrapper that already exists has to belong to this activity; attaching the retained
        // fragment to a different one fails this check.
        A1.d_2.f(
                contextWrapper == null
                        || b7.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only its type and presence are checked.
            SearchCharacterComponent component = (SearchCharacterComponent) b();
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
            SearchCharacterComponent component = (SearchCharacterComponent) b();
            SearchCharacterFragment fragment = (SearchCharacterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper, so inflated views see it instead of the bare
        // context.
        return layoutInflater.cloneInContext(new b7.h_2(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // The volatile field with double-checked locking guarantees one manager per fragment and
        // never exposes a half-built one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new b7.f_2(this);
            }
        }
        return componentManager.b();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a7.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (hiltContext == null) {
            hiltContext = new b7.h_2(super.getContext(), this);
            contextReady = X6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while unattached unless contextReady; once attached it always returns the
        // same wrapper, never the base context.
        if (super.getContext() == null && !contextReady) return null;
        ensureContext();
        return hiltContext;
    }
}
