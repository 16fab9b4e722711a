package handlers;

import android.view.View;

import app.ui.shop.ProductPriceAdapter;

import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice;

/**
 * Dialpad button of a product row: hands the row's product to the adapter's selection callback.
 */
public final class DialpadClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductPriceAdapter adapter;
    public final ProductPrice product;

    public DialpadClickListener(int kind, ProductPriceAdapter adapter, ProductPrice product) {
        this.kind = kind;
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectionCallback.onClick(product);
    }
}
