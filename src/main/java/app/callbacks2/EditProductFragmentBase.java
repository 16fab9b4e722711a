package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment;

/**
 * Base fragment class that holds the component manager and wrapped context for
 * {@link EditProductFragment}.
 */
public abstract class EditProductFragmentBase extends androidx.fragment.app.Fragment
    implements e7.b_2 {

  public b7.h_2 contextWrapper;

  public boolean contextReady;

  /**
   * Volatile so callers that skip the lock in b() see a fully constructed instance.
   */
  public volatile b7.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object b() {
    // The outer check avoids locking once the field is set, and the inner check under
    // componentLock ensures only one instance is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new b7.f_2(this);
        }
      }
    }
    return componentManager.b();
  }

  public final void ensureContextWrapper() {
    // Created once. Later calls keep the first wrapper and flag even if super.getContext() changes.
    if (contextWrapper == null) {
      contextWrapper = new b7.h_2(super.getContext(), this);
      contextReady = X6.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while there is no base context and contextReady is still false.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Clones the inflater with a context wrapped for this fragment.
   *
   * @return the cloned {@link LayoutInflater}
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new b7.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Holds when no wrapper exists yet or the existing one wraps this same activity.
    A1.d_2.f(
        contextWrapper == null || b7.f_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // G and H may both run, and this flag limits the block to whichever runs first.
    if (!injected) {
      injected = true;
      // The component is only type- and null-checked here.
      EditProductFragmentInjector injector = (EditProductFragmentInjector) b();
      EditProductFragment fragment = (EditProductFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Same one-time guard as in G.
    if (!injected) {
      injected = true;
      // The component is only type- and null-checked here.
      EditProductFragmentInjector injector = (EditProductFragmentInjector) b();
      EditProductFragment fragment = (EditProductFragment) this;
      injector.getClass();
    }
  }

  public EditProductFragmentBase() {
  }

  public EditProductFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
