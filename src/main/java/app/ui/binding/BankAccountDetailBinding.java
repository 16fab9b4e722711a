/*
 * Shows one BANK record's name, address and tozihat in three text views, using a placeholder
 * string resource for any field that is null. setItem registers the ObservableField in observation
 * slot 0. A later set on that field reaches onFieldChange, sets dirty bit 1 and leads to a rebind;
 * bit 2 marks a full invalidation. executeBindings reads the current BANK on every pass rather
 * than caching it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

public final class BankAccountDetailBinding extends BankAccountBaseBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // View ids map to slots 4 to 7. Slots 0 to 3 are the root and the three text views, which
        // are resolved without this map.
        viewIdMap.put(R.id.activity_show_bank_account_detail_close_img, 4);
        viewIdMap.put(R.id.img_delete, 5);
        viewIdMap.put(R.id.activity_show_bank_account_detail_edit_img, 6);
        viewIdMap.put(R.id.activity_show_bank_account_detail_currency_type_txt, 7);
    }

    public BankAccountDetailBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private BankAccountDetailBinding(View view, Object[] os) {
        // Following the base constructor's parameter order, slot 2 becomes addressTxt, slot 1
        // nameTxt and slot 3 tozihatTxt. The locals below give the same slots other names.
        super(view, (AppCompatImageView) os[4],
                (AppCompatImageView) os[6],
                (AppCompatImageView) os[5],
                (MaterialTextView) os[2],
                (MaterialTextView) os[1],
                (MaterialTextView) os[3]);

        MaterialTextView activityShowBankAccountDetailNameTxt = (MaterialTextView) os[2];
        AppCompatImageView activityShowBankAccountDetailCloseImg = (AppCompatImageView) os[4];
        MaterialTextView activityShowBankAccountDetailCurrencyTypeTxt = (MaterialTextView) os[7];
        AppCompatImageView activityShowBankAccountDetailEditImg = (AppCompatImageView) os[6];
        MaterialTextView activityShowBankAccountDetailTitleTxt = (MaterialTextView) os[1];
        MaterialTextView activityShowBankAccountDetailTozihatTxt = (MaterialTextView) os[3];

        addressTxt.setTag(null);
        nameTxt.setTag(null);
        tozihatTxt.setTag(null);
        ((LinearLayoutCompat) os[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // 2 is the full-invalidation bit; requestRebind then runs the first pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ObservableField<BANK> observableItem = this.item;

        // Nonzero when either bit is set. For example, after setItem the flags are 1, changed is
        // 1, and the record is read again.
        long changed = flags & 3L;
        boolean tozihatMissing = false;
        boolean addressMissing = false;
        boolean nameMissing = false;
        String address = null;
        String name = null;
        String tozihat = null;

        if (changed != 0) {
            BANK bank = null;
            if (observableItem != null) {
                bank = (BANK) observableItem.get();
            }
            if (bank != null) {
                address = bank.getAddress();
                name = bank.getName();
                tozihat = bank.getTozihat();
            }
            // A null ObservableField or a null BANK leaves all three strings null, so all three
            // views show the placeholder.
            addressMissing = address == null;
            nameMissing = name == null;
            if (tozihat == null) {
                tozihatMissing = true;
            }
            if (changed != 0) {
                flags = addressMissing ? flags | 32L : flags | 16L;
            }
            if ((flags & 3L) != 0) {
                flags = nameMissing ? flags | 8L : flags | 4L;
            }
            if ((flags & 3L) != 0) {
                flags = tozihatMissing ? flags | 128L : flags | 64L;
            }
        }

        String tozihatText = null;
        String addressText = null;
        String nameText = null;

        // Missing fields are shown with a placeholder text
        if ((flags & 3L) != 0) {
            if (nameMissing) {
                // Each field is checked on its own. A bank with name "A" and a null address shows
                // "A" in nameTxt and the placeholder in addressTxt.
                nameText = nameTxt.getResources().getString(R.string.fill_empty_four);
            } else {
                nameText = name;
            }
            if (addressMissing) {
                addressText = addressTxt.getResources().getString(R.string.fill_empty_four);
            } else {
                addressText = address;
            }
            if (tozihatMissing) {
                tozihatText = tozihatTxt.getResources().getString(R.string.fill_empty_four);
            } else {
                tozihatText = tozihat;
            }
        }

        if ((flags & 3L) != 0) {
            BindingAdapters.setText(addressTxt, addressText);
            BindingAdapters.setText(nameTxt, nameText);
            BindingAdapters.setText(tozihatTxt, tozihatText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        // Only slot 0, the item field, with field id 0 sets dirty bit 1; all other calls return
        // false.
        if (fieldIndex != 0)
            return false;

        ObservableField<BANK> observableItem = (ObservableField<BANK>) obj;
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public final void setItem(ObservableField<BANK> item) {
        // Swaps the observer on slot 0 to the new field before storing it; passing null only
        // removes the old observer.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the invalidation bit alone, which still falls inside the 3 mask that
            // executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((ObservableField<BANK>) variable);
            return true;
        }
        return false;
    }
}
