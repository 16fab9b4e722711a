/*
 * Binds the product sale history fragment layout, whose root is a NestedCoordinatorLayout.
 * mapBindings fills a four-slot array with the root and with the search, recycler and no-result
 * views found by id. Only the root is used: it is cast, its tag is cleared and nothing else is
 * kept. With no variables, dirtyFlags bit 1 marks only that the first or a forced pass is due, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.cyridex.gheyasintegrated.component.NestedCoordinatorLayout;
import com.cyridex.sefaro.R;

public final class FragmentProductSaleHistoryBinding extends ViewBindingBase {

  public static final SparseIntArray idsToViews = new SparseIntArray();

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.search, 1);
    idsToViews.put(R.id.recycler, 2);
    idsToViews.put(R.id.no_result, 3);
  }

  public FragmentProductSaleHistoryBinding(final View rootView) {
    this(rootView, mapBindings(null, rootView, 4, null, idsToViews));
  }

  private FragmentProductSaleHistoryBinding(final View rootView, final Object[] bindings) {
    super(null, rootView, 0);

    // views
    ((NestedCoordinatorLayout) bindings[0]).setTag(null);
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
