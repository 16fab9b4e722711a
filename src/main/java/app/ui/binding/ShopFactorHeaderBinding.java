package app.ui.binding;

import com.google.android.material.textview.MaterialTextView;

public final class ShopFactorHeaderBinding {
    public final MaterialTextView customerName;
    public final MaterialTextView date;
    public final MaterialTextView invoiceId;
    public final MaterialTextView time;
    public final MaterialTextView totalPrice;

    public ShopFactorHeaderBinding(MaterialTextView customerName, MaterialTextView date, MaterialTextView invoiceId,
            MaterialTextView time, MaterialTextView totalPrice) {
        this.customerName = customerName;
        this.date = date;
        this.invoiceId = invoiceId;
        this.time = time;
        this.totalPrice = totalPrice;
    }
}
