/*
 * Binds a category-choosing screen whose layout has no bound variables. A fixed id-to-slot table
 * lets mapBindings collect the views into an array. The private constructor hands the close, list,
 * remove and submit views to ButtonListBinding. The dirty flag only records that one
 * executeBindings pass is still owed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public final class ActivityChooseCategoriesBinding extends ButtonListBinding {
  
  /**
   * Maps each layout view id to its slot in the array returned by mapBindings. Slot 0 holds the
   * root, so nine slots are requested for eight ids.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.search_layout, 3);
    sViewsWithIds.put(R.id.search, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.bottom_bar, 6);
    sViewsWithIds.put(R.id.submit, 7);
    sViewsWithIds.put(R.id.remove, 8);
  }

  public long dirtyFlags = -1;
  public ActivityChooseCategoriesBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private ActivityChooseCategoriesBinding(View root, Object[] bindings) {
    // Slot order must match the table: close is 2, recycler 5, remove 8 and submit 7. A view of
    // another type in any of these slots throws ClassCastException here.
    super(root, (MaterialButton) bindings[2], (RecyclerView) bindings[5],
        (MaterialButton) bindings[8], (MaterialButton) bindings[7]);
    final LinearLayout internal0 = (LinearLayout) bindings[6];
    final TextInputEditText internal4 = (TextInputEditText) bindings[4];
    final TextInputLayout internal5 = (TextInputLayout) bindings[3];
    final ConstraintLayout internal7 = (ConstraintLayout) bindings[1];
    final ConstraintLayout internal8 = (ConstraintLayout) bindings[0];
    internal8.setTag(null);
    setRootTag(root);
    // Setting 0x1 marks the first bind as pending, so hasPendingBindings returns true until
    // executeBindings clears it.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
