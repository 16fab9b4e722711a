/*
 * Click handler whose kind code decides both how the target is cast and which callback gets the
 * stored item. Kind 0 sends it as a ProductPrice to the price adapter's price-click callback; any
 * other kind sends it as a Factor to the factor list's show callback.
 */
package app.ui.shop;

import android.view.View;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice;

import java.io.Serializable;

public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Serializable item;

    
    public ClickActionListener(Object target, Serializable serializable, int i) {
        this.kind = i;
        this.target = target;
        this.item = serializable;
    }

    
    @Override
    public final void onClick(View view) {
        // The target and item must match the kind's expected types, since the casts run only when
        // clicked.
        switch (this.kind) {
            case 0:
                ((SelectedProductPriceAdapter) target).getOnPriceClick().invoke((ProductPrice) item);
                return;
            default:
                ((FactorListAdapter) target).getOnShow().invoke((Factor) item);
                return;
        }
    }
}
