/*
 * Abstract base for a bank-account detail layout. It holds six views that the subclass passes in,
 * three of them also exposed under a second field name. It declares setItem for the observable
 * BANK record the layout shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

public abstract class BankAccountBaseBinding extends ViewDataBinding {
    /**
     * An ObservableField, so a subclass can register for changes to the BANK value it holds.
     */
    public ObservableField<BANK> item;

    public final MaterialTextView addressTxt;
    public final AppCompatImageView closeImg;
    public final AppCompatImageView backButton;
    public final AppCompatImageView editImg;
    public final AppCompatImageView editButton;
    public final MaterialTextView nameTxt;
    public final MaterialTextView tozihatTxt;
    public final AppCompatImageView deleteImg;
    public final AppCompatImageView deleteButton;

    public BankAccountBaseBinding(View view, AppCompatImageView closeImg, AppCompatImageView editImg, AppCompatImageView deleteImg,
                                  MaterialTextView addressTxt, MaterialTextView nameTxt, MaterialTextView tozihatTxt) {
        // Reserves one observation slot, which the subclass uses for item.
        super(null, view, 1);

        this.addressTxt = addressTxt;
        this.closeImg = closeImg;
        // backButton, editButton and deleteButton hold the same instances as closeImg, editImg and
        // deleteImg.
        this.backButton = closeImg;
        this.editImg = editImg;
        this.editButton = editImg;
        this.nameTxt = nameTxt;
        this.tozihatTxt = tozihatTxt;
        this.deleteImg = deleteImg;
        this.deleteButton = deleteImg;
    }

    /**
     * An implementation must register the field for observation and schedule a rebind.
     */
    public abstract void setItem(ObservableField<BANK> item);
}
