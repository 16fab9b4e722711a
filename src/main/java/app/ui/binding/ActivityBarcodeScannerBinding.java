/*
 * Binds a layout whose only named child is a barcode scanner view and hands that view to
 * BarcodeScannerBinding. mapBindings fills a two-slot array: slot 0 holds the root
 * ConstraintLayout and slot 1 the view that idsToViews maps to 1. There are no variables or
 * observed fields, so dirtyFlags only records whether the first or a forced pass is still due. The
 * constructor and invalidateAll set bit 1, executeBindings clears it without touching any view,
 * and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityBarcodeScannerBinding extends BarcodeScannerBinding {

  public static final SparseIntArray idsToViews = new SparseIntArray();

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.barcode_scanner, 1);
  }

  public ActivityBarcodeScannerBinding(final View rootView) {
    this(rootView, mapBindings(null, rootView, 2, null, idsToViews));
  }

  private ActivityBarcodeScannerBinding(final View rootView, final Object[] bindings) {
    super(rootView,
        (DecoratedBarcodeView) bindings[1]
    );

    // views
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(rootView);

    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
