/*
 * Binds the cash desk list layout to FabListBinding, mapping eight views by id into a nine-slot
 * array whose slot 0 is the root ConstraintLayout. Only four of them reach the superclass: the
 * back button as its action button, the floating action button, the no-result view and the
 * RecyclerView. The toolbar, title, notifications and help views are found but kept in no field.
 * With no variables or observed fields, the single flag bit 2 only records that the first or a
 * forced pass is due, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityCashDesksBinding extends FabListBinding {

  public static final SparseIntArray idsToViews = new SparseIntArray();

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.toolbar, 1);
    idsToViews.put(R.id.back, 2);
    idsToViews.put(R.id.title, 3);
    idsToViews.put(R.id.notifications, 4);
    idsToViews.put(R.id.help, 5);
    idsToViews.put(R.id.recycler, 6);
    idsToViews.put(R.id.no_result_layout, 7);
    idsToViews.put(R.id.fab, 8);
  }

  public ActivityCashDesksBinding(final View rootView) {
    this(rootView, mapBindings(null, rootView, 9, null, idsToViews));
  }

  private ActivityCashDesksBinding(final View rootView, final Object[] bindings) {
    // Indices follow idsToViews: 2 is back, 8 is fab, 7 is no_result_layout and 6 is recycler.
    super(rootView,
        (MaterialButton) bindings[2],
        (ExtendedFloatingActionButton) bindings[8],
        (NoResult) bindings[7],
        (RecyclerView) bindings[6]
    );

    // views
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(rootView);

    synchronized (this) {
      this.dirtyFlags = 2L;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
