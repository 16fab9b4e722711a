/*
 * Plain holder, not a ViewBinding, for the five text views of a header block. Each view is stored
 * under two names: customerName and partyName, date and factorDate, invoiceId and factorCode, time
 * and editTime, totalPrice and sumAmount. Either name reaches the same view.
 */
package app.ui.binding;

import com.google.android.material.textview.MaterialTextView;

public final class ShopFactorHeaderBinding {
    public final MaterialTextView customerName;
    public final MaterialTextView partyName;
    public final MaterialTextView date;
    public final MaterialTextView factorDate;
    public final MaterialTextView invoiceId;
    public final MaterialTextView factorCode;
    public final MaterialTextView time;
    public final MaterialTextView editTime;
    public final MaterialTextView totalPrice;
    public final MaterialTextView sumAmount;

    public ShopFactorHeaderBinding(MaterialTextView customerName, MaterialTextView date, MaterialTextView invoiceId,
            MaterialTextView time, MaterialTextView totalPrice) {
        this.customerName = customerName;
        this.partyName = customerName;
        this.date = date;
        this.factorDate = date;
        this.invoiceId = invoiceId;
        this.factorCode = invoiceId;
        this.time = time;
        this.editTime = time;
        this.totalPrice = totalPrice;
        this.sumAmount = totalPrice;
    }
}
