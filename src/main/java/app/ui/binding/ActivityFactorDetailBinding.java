/*
 * Fills a factor detail screen's five text views and attaches text watchers, without binding any
 * variables, so no model supplies the text. On a pass with bits 1, 2 or 4, executeBindings
 * unregisters LiveData slot 0 and clears the first four texts. It also puts a fixed literal into
 * fifthText. On a pass with bit 4, it attaches four listeners that read their view's text and
 * discard it. In mDirtyFlags, bit 1 marks a slot 0 change, bit 4 a full refresh, and 0x10 is a
 * marker used only inside one pass to pick the literal.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityFactorDetailBinding extends FactorDetailBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reads firstText's text on each edit but stores it nowhere, so edits reach no model; the next
     * three listeners do the same for their own views.
     */
    public final InverseBindingListener firstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(firstText);
        }
    };
    public final InverseBindingListener secondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(secondText);
        }
    };
    public final InverseBindingListener thirdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(thirdText);
        }
    };
    public final InverseBindingListener fourthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(fourthText);
        }
    };
    /**
     * Starts with every bit set, but the constructor overwrites it with 4 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps ids to slots 6 to 37; slots 0 to 5 are the root and the five text views.
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.txt_name, 7);
        sViewsWithIds.put(R.id.img_edit, 8);
        sViewsWithIds.put(R.id.img_delete, 9);
        sViewsWithIds.put(R.id.img_pdf, 10);
        sViewsWithIds.put(R.id.main_scroll_view, 11);
        sViewsWithIds.put(R.id.shop_factor_more_detail_card, 12);
        sViewsWithIds.put(R.id.lin_factor_type_background, 13);
        sViewsWithIds.put(R.id.img_factor_header_type, 14);
        sViewsWithIds.put(R.id.txt_header_factor_number, 15);
        sViewsWithIds.put(R.id.txt_header_two_point, 16);
        sViewsWithIds.put(R.id.txt_header_payable_price, 17);
        sViewsWithIds.put(R.id.txt_header_payable_price_currency_name, 18);
        sViewsWithIds.put(R.id.lin_more_detail, 19);
        sViewsWithIds.put(R.id.txt_factor_exporter, 20);
        sViewsWithIds.put(R.id.img_more_detail, 21);
        sViewsWithIds.put(R.id.recycler_product, 22);
        sViewsWithIds.put(R.id.more_detail_card, 23);
        sViewsWithIds.put(R.id.txt_payable_price, 24);
        sViewsWithIds.put(R.id.txt_payable_price_currency_name, 25);
        sViewsWithIds.put(R.id.lin_amount_detail, 26);
        sViewsWithIds.put(R.id.img_divider, 27);
        sViewsWithIds.put(R.id.txt_total_price, 28);
        sViewsWithIds.put(R.id.txt_total_price_currency_name, 29);
        sViewsWithIds.put(R.id.txt_discount, 30);
        sViewsWithIds.put(R.id.txt_discount_currency_name, 31);
        sViewsWithIds.put(R.id.txt_tax, 32);
        sViewsWithIds.put(R.id.txt_tax_currency_name, 33);
        sViewsWithIds.put(R.id.lin_commission, 34);
        sViewsWithIds.put(R.id.txt_commission, 35);
        sViewsWithIds.put(R.id.txt_currency, 36);
        sViewsWithIds.put(R.id.img_more_amount_detail, 37);
    }

    public ActivityFactorDetailBinding(View root) {
        // 38 slots: 0 to 5 come from the layout's binding tags, and 6 to 37 come from
        // sViewsWithIds.
        this(root, mapBindings(null, root, 38, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on from here.
    private ActivityFactorDetailBinding(View root, Object[] bindings) {

        // The slots are not in field order: firstText comes from slot 2, secondText from 1,
        // thirdText from 4, fourthText from 3 and fifthText from 5.
        super(root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);
        fifthText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 makes the first pass refresh the texts and attach the watchers.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags raised during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textHeaderPayablePriceCurrencyName = null;
        // Mask 7 covers bits 1, 2 and 4; for example, after invalidateAll the value is 4, and 7 &
        // 4 = 4, so the texts are rewritten.
        long j2 = 7 & dirtyFlags;
        if (j2 != 0) {
            // Passing null removes any observer held at local id 0, so after a refresh this
            // binding watches no LiveData.
            updateLiveDataRegistration(0, (MutableLiveData) null);
            if (j2 != 0) {
                // mDirtyFlags was already cleared, so 0x10 is set only on this local copy and
                // exists for this pass alone.
                dirtyFlags|=0x10;
            }
            // firstText therefore always receives null here.
            textHeaderPayablePriceCurrencyName = null;
        }
        String textCurrency = null;
        if ((dirtyFlags&0x10)!=0L) {
            textCurrency = "____";
        }
        if (j2 != 0) {
            // A null text clears the view; only fifthText gets a value.
            TextViewBindingAdapter.setText(firstText, textHeaderPayablePriceCurrencyName);
            TextViewBindingAdapter.setText(secondText, null);
            TextViewBindingAdapter.setText(thirdText,  null);
            TextViewBindingAdapter.setText(fourthText,  null);
            TextViewBindingAdapter.setText(fifthText, textCurrency);
        }
        // Watchers are attached only on passes that carry bit 4.
        if ((dirtyFlags&4)!=0L) {
            TextViewBindingAdapter.setTextWatcher(firstText, null, null, null, firstListener);
            TextViewBindingAdapter.setTextWatcher(secondText, null, null, null, secondListener);
            TextViewBindingAdapter.setTextWatcher(thirdText, null, null, null, thirdListener);
            TextViewBindingAdapter.setTextWatcher(fourthText, null, null, null, fourthListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is handled; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelShopFactor(((MutableLiveData) object), fieldId);

    }

    private boolean onChangeViewModelShopFactor(MutableLiveData liveData, int fielId) {
        // Field id 0 is a whole-value LiveData change; it sets bit 1, which forces a rebind of the
        // texts on the next pass.
        if (fielId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags|=1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
