/*
 * Binding for a shop invoice product list that receives its views directly through the constructor
 * and passes them all to RefundInvoiceBinding. It has no variables or observables, so
 * executeBindings only clears dirtyFlags. The flag starts at 0, and only invalidateAll sets bit
 * 0x1, which keeps hasPendingBindings true until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.HelpComponent;
import com.cyridex.sefaro.R;

public final class OnlineActivityShopFactorProductListBinding extends RefundInvoiceBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.header, 1);
        viewIndexes.put(R.id.toolbar, 2);
        viewIndexes.put(R.id.shop_factor_product_back_img, 3);
        viewIndexes.put(R.id.shop_factor_product_factor_title_txt, 4);
        viewIndexes.put(R.id.shop_factor_product_factor_number_txt, 5);
        viewIndexes.put(R.id.shop_show_factor_help, 6);
        viewIndexes.put(R.id.recycler_view, 7);
        viewIndexes.put(R.id.submit, 8);
    }

    public OnlineActivityShopFactorProductListBinding(
            View root, ShopFactorHeaderBinding item, RecyclerView list,
            AppCompatImageView back, HelpComponent help,
            LinearLayoutCompat header, RelativeLayout submit) {
        // Arguments pass through in the same order: header binding, list, back image, help, header
        // layout and submit.
        super(root, item, list, back, help, header, submit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldId2) {
        // Nothing is registered for observation, so field changes never request a rebind.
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
        // Any variable id is rejected.
        return false;
    }
}
