/*
 * Binds a treasury definitions screen that has no bound variables. The id table fills four slots,
 * and the back image and recycler go to ImageListBindingBase. The dirty flag only tracks whether
 * one executeBindings pass is owed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;

import androidx.databinding.ViewDataBinding;

public final class FragmentTreasuryDefinitionsBinding extends ImageListBindingBase {
  
  /**
   * Slot 0 is the root layout, so ids start at 1. The back image is slot 1 and the recycler slot
   * 3, matching the casts in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_treasury_definition_back_img, 1);
    sViewsWithIds.put(R.id.fragment_treasury_definition_img_help, 2);
    sViewsWithIds.put(R.id.fragment_treasury_definition_recycler, 3);
  }
  
  public long dirtyFlags = -1;
  public FragmentTreasuryDefinitionsBinding(View root) {
    this(root, mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private FragmentTreasuryDefinitionsBinding(View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
    final AppCompatImageView helpImage = (AppCompatImageView) bindings[2];
    final LinearLayoutCompat internal0 = (LinearLayoutCompat) bindings[0];
    internal0.setTag(null);
    setRootTag(root);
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
