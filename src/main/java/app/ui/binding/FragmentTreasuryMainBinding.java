/*
 * Binds the main treasury pay-and-receive screen, which has no bound variables. An id table places
 * 24 views plus the root into 25 slots. The constructor casts each slot to its widget type and
 * clears the root's tag. The dirty flag records only whether an executeBindings pass is owed, so
 * hasPendingBindings reports true from construction or invalidateAll until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.weekView.CalendarView;
import com.cyridex.sefaro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public final class FragmentTreasuryMainBinding extends PayReceiveBindingBase {
  
  /**
   * Each number is a slot index in the array from mapBindings. The array length passed by the
   * constructor must stay one more than the highest index, because slot 0 holds the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pay_receive_fragment_toolbar, 1);
    sViewsWithIds.put(R.id.pay_receive_fragment_img_back, 2);
    sViewsWithIds.put(R.id.pay_receive_fragment_img_help, 3);
    sViewsWithIds.put(R.id.activity_main_treasury_weekLinear, 4);
    sViewsWithIds.put(R.id.activity_main_transact_view, 5);
    sViewsWithIds.put(R.id.activity_main_transact_linearWeek, 6);
    sViewsWithIds.put(R.id.activity_main_pay_receive_type_recycler, 7);
    sViewsWithIds.put(R.id.activity_main_main_lin, 8);
    sViewsWithIds.put(R.id.activity_main_title, 9);
    sViewsWithIds.put(R.id.activity_main_pay_receive_number, 10);
    sViewsWithIds.put(R.id.activity_main_pay_receive_number_title, 11);
    sViewsWithIds.put(R.id.activity_main_pay_receive_all_trs_type_lin, 12);
    sViewsWithIds.put(R.id.activity_main_pay_receive_all_trs_type_txt, 13);
    sViewsWithIds.put(R.id.activity_main_pay_receive_recycle, 14);
    sViewsWithIds.put(R.id.shop_main_fragment_empty_linear, 15);
    sViewsWithIds.put(R.id.shop_main_fragment_factor_type_txt, 16);
    sViewsWithIds.put(R.id.shop_main_fragment_empty_title_view, 17);
    sViewsWithIds.put(R.id.shop_main_fragment_empty_message_linear, 18);
    sViewsWithIds.put(R.id.activity_main_transact_empty_description1, 19);
    sViewsWithIds.put(R.id.activity_main_transact_factor_type_txt, 20);
    sViewsWithIds.put(R.id.activity_main_transact_add_factor_type_txt, 21);
    sViewsWithIds.put(R.id.shop_product_add_product_small_image_view, 22);
    sViewsWithIds.put(R.id.activity_main_transact_empty_description2, 23);
    sViewsWithIds.put(R.id.pay_receive_main_fab, 24);
  }

  /**
   * The constructor replaces this initial value with 0x1. Afterwards zero means bound, and any
   * nonzero value means a pass is pending.
   */
  public long dirtyFlags = -1;
  public FragmentTreasuryMainBinding(View root) {
    // Ids run up to slot 24, so 25 slots are requested.
    this(root, mapBindings(null, root, 25, null, sViewsWithIds));
  }

  private FragmentTreasuryMainBinding(View root, Object[] bindings) {
    // The base receives only the root and declares zero observable fields, so onFieldChange has
    // nothing to track.
    super(null, root, 0);
    // Each cast must match the view type in the layout. If the layout puts a different widget in a
    // slot, construction fails with ClassCastException.
    final LinearLayoutCompat internal0 = (LinearLayoutCompat) bindings[8];
    final LinearLayoutCompat internal1 = (LinearLayoutCompat) bindings[12];
    final MaterialTextView internal2 = (MaterialTextView) bindings[13];
    final MaterialTextView internal3 = (MaterialTextView) bindings[10];
    final MaterialTextView internal4 = (MaterialTextView) bindings[11];
    final RecyclerView internal5 = (RecyclerView) bindings[14];
    final RecyclerView internal6 = (RecyclerView) bindings[7];
    final MaterialTextView internal7 = (MaterialTextView) bindings[9];
    final MaterialTextView internal8 = (MaterialTextView) bindings[21];
    final MaterialTextView internal9 = (MaterialTextView) bindings[19];
    final TextView internal10 = (TextView) bindings[23];
    final MaterialTextView internal11 = (MaterialTextView) bindings[20];
    final CalendarView internal12 = (CalendarView) bindings[6];
    final View internal13 = (View) bindings[5];
    final LinearLayoutCompat internal14 = (LinearLayoutCompat) bindings[4];
    final AppCompatImageView internal15 = (AppCompatImageView) bindings[2];
    final AppCompatImageView internal16 = (AppCompatImageView) bindings[3];
    final RelativeLayout internal17 = (RelativeLayout) bindings[1];
    final FloatingActionButton internal18 = (FloatingActionButton) bindings[24];
    final LinearLayout internal19 = (LinearLayout) bindings[15];
    final LinearLayout internal20 = (LinearLayout) bindings[18];
    final MaterialTextView internal21 = (MaterialTextView) bindings[17];
    final MaterialTextView internal22 = (MaterialTextView) bindings[16];
    final AppCompatImageView internal23 = (AppCompatImageView) bindings[22];
    // The root RelativeLayout sits in slot 0 and is the only view whose tag is cleared.
    final RelativeLayout internal24 = (RelativeLayout) bindings[0];
    internal24.setTag(null);
    // Links this binding to the root view so the binding can be found from that view later.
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
