/*
 * Supplies the barcode product-selection fragment with an injection component and a context
 * wrapper. Attach runs super first, then builds the wrapper once and performs the component lookup
 * a single time, tracked by the injected flag. The Activity overload checks that a repeated attach
 * targets the same activity. getContext and the cloned layout inflater both carry wrapped
 * contexts, the component manager is created lazily with double-checked locking, and ViewModels
 * use the injection library's wrapped factory.
 */
package app.callbacks2;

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

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner;

/**
 * Base fragment class that holds the component manager and wrapped context for
 * {@link SelectProductsViaBarcodeScanner}.
 */
public abstract class SelectProductsViaBarcodeScannerBase extends Fragment
    implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;

  /**
   * Set once with the wrapper. When true, getContext still returns the wrapper after the platform
   * context becomes null.
   */
  public boolean contextReady;

  /**
   * Volatile because generatedComponent reads it before entering the synchronized block.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped on the first attach so that later attach callbacks skip the component lookup.
   */
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The outer check avoids locking on every call. The inner check ensures only one manager is
    // ever assigned.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // Created once. Later calls keep the first wrapper and flag even if super.getContext() changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while the platform context is null and the flag is false, for instance
    // before attach.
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
    // The inflater gets its own newly built wrapper. The cached contextWrapper is not reused here.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    // Attaches through super first so that the wrapper has a non-null base context.
    super.onAttach(activity);

    // IllegalStateException results when a prior wrapper resolves to a different activity than the
    // one passed in.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is only type- and null-checked here.
      CallbackDialogInjector injector =
          (CallbackDialogInjector) generatedComponent();
      SelectProductsViaBarcodeScanner scanner = (SelectProductsViaBarcodeScanner) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this one makes no same-activity check.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is only type- and null-checked here.
      CallbackDialogInjector injector =
          (CallbackDialogInjector) generatedComponent();
      SelectProductsViaBarcodeScanner scanner = (SelectProductsViaBarcodeScanner) this;
      injector.getClass();
    }
  }

  public SelectProductsViaBarcodeScannerBase() {
  }

  /**
   * The layout id is forwarded so that Fragment inflates it by default.
   */
  public SelectProductsViaBarcodeScannerBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
