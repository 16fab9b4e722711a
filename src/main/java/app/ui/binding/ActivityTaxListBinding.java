/*
 * Binds the tax list layout to ActionListBinding. Of nine views mapped by id into a ten-slot
 * array, only the add button (slot 9), the back image (slot 5) and the recycler (slot 8) reach the
 * superclass, as its action button, image view and RecyclerView. The empty-state views, toolbar,
 * title and help icon are found but stored in no field. Slot 0 is cast to RelativeLayout, so
 * construction throws if the layout's root is another type. No variables are bound, and dirtyFlags
 * bit 1 marks only a pending first or forced pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTaxListBinding extends ActionListBinding {

  public static final SparseIntArray idsToViews = new SparseIntArray();

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.lin_empty, 1);
    idsToViews.put(R.id.img_empty, 2);
    idsToViews.put(R.id.txt_empty, 3);
    idsToViews.put(R.id.toolbar, 4);
    idsToViews.put(R.id.img_back, 5);
    idsToViews.put(R.id.txt_title, 6);
    idsToViews.put(R.id.img_help, 7);
    idsToViews.put(R.id.recycler_item, 8);
    idsToViews.put(R.id.add, 9);
  }

  public ActivityTaxListBinding(final View rootView) {
    this(rootView, mapBindings(null, rootView, 10, null, idsToViews));
  }

  private ActivityTaxListBinding(final View rootView, final Object[] bindings) {
    super(rootView,
        (MaterialButton) bindings[9],
        (AppCompatImageView) bindings[5],
        (RecyclerView) bindings[8]
    );

    // views
    ((RelativeLayout) bindings[0]).setTag(null);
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
