package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment;

/**
 * Base for NewCharacterFragment. Both attach paths share one injected flag, so the component is
 * fetched at most once per instance.
 */
public abstract class NewCharacterHiltFragment extends androidx.fragment.app.Fragment implements e7.b_2 {

    public b7.h_2 hiltContext;

    public boolean contextReady;

    public volatile b7.f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public NewCharacterHiltFragment() {
    }

    public NewCharacterHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        b7.h_2 contextWrapper = this.hiltContext;
        // Once a context wrapper exists it must wrap this same activity; a fragment reattached to
        // another activity fails here.
        A1.d_2.f(
                contextWrapper == null
                        || b7.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The component has nothing to inject here; only its type and presence are checked.
            NewCharacterComponent component = (NewCharacterComponent) b();
            NewCharacterFragment fragment = (NewCharacterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            NewCharacterComponent component = (NewCharacterComponent) b();
            NewCharacterFragment fragment = (NewCharacterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the wrapper context rather than the plain one.
        return layoutInflater.cloneInContext(new b7.h_2(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // componentManager is volatile, so a thread never sees a partly built manager, and the
        // lock makes only one ever get created.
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
        // Before attach this returns null unless contextReady. Afterwards it always returns the
        // single wrapper made by ensureContext.
        if (super.getContext() == null && !contextReady) return null;
        ensureContext();
        return hiltContext;
    }
}
