package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Only the two text views handed to the superclass get values in e(). The other views are looked
 * up but receive nothing from the binding pass.
 */
public final class PayReceiveDetailBinding extends ViewBindingBase2 {

    /**
     * Maps each layout id to the bindings slot the constructor reads it from, e.g. R.id.img_close
     * to bindings[3]. Slots 0 to 2 have no entry: 0 is the root, and 1 and 2 are the title and
     * subtitle.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.img_close, 3);
        viewIdMap.put(R.id.activity_pay_receive_detail_txt_tile, 4);
        viewIdMap.put(R.id.txt_document_type, 5);
        viewIdMap.put(R.id.img_delete, 6);
        viewIdMap.put(R.id.activity_pay_receive_detail_card, 7);
        viewIdMap.put(R.id.lin_doc_type_back_detail, 8);
        viewIdMap.put(R.id.img_document_type, 9);
        viewIdMap.put(R.id.txt_document_from, 10);
        viewIdMap.put(R.id.txt_doc_title, 11);
        viewIdMap.put(R.id.txt_doc_divider, 12);
        viewIdMap.put(R.id.img_coin, 13);
        viewIdMap.put(R.id.txt_document_price, 14);
        viewIdMap.put(R.id.txt_currency_type, 15);
        viewIdMap.put(R.id.img_date, 16);
        viewIdMap.put(R.id.lin_more_detail, 17);
        viewIdMap.put(R.id.txt_document_exporter, 18);
        viewIdMap.put(R.id.txt_document_desc, 19);
        viewIdMap.put(R.id.img_more_detail, 20);
        viewIdMap.put(R.id.txt_cash_detail_title, 21);
        viewIdMap.put(R.id.card_cash_detail, 22);
        viewIdMap.put(R.id.recycler_cash_payment, 23);
        viewIdMap.put(R.id.txt_cheque_detail_title, 24);
        viewIdMap.put(R.id.card_cheque_detail, 25);
        viewIdMap.put(R.id.recycler_cheque_payment, 26);
        viewIdMap.put(R.id.txt_pos_detail_title, 27);
        viewIdMap.put(R.id.card_pos_detail, 28);
        viewIdMap.put(R.id.recycler_pos_payment, 29);
        viewIdMap.put(R.id.txt_income_detail_title, 30);
        viewIdMap.put(R.id.card_income_detail, 31);
        viewIdMap.put(R.id.recycler_income, 32);
    }

    public PayReceiveDetailBinding(View rootView) {
        // 33 is one past the highest slot (32). Adding a view needs a new map entry and a larger
        // count here.
        this(rootView, mapBindings(null, rootView, 33, null, viewIdMap));
    }

    private PayReceiveDetailBinding(View root, Object[] bindings) {
        super(root,
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]
        );
        // Each cast must agree with the view type at that slot in the layout. A mismatch throws
        // ClassCastException while the binding is built.
        CardView activityPayReceiveDetailCard = (CardView) bindings[7];
        MaterialTextView activityPayReceiveDetailTxtTile = (MaterialTextView) bindings[4];
        CardView cardCashDetail = (CardView) bindings[22];
        CardView cardChequeDetail = (CardView) bindings[25];
        CardView cardIncomeDetail = (CardView) bindings[31];
        CardView cardPosDetail = (CardView) bindings[28];
        AppCompatImageView imgClose = (AppCompatImageView) bindings[3];
        AppCompatImageView imgCoin = (AppCompatImageView) bindings[13];
        AppCompatImageView imgDate = (AppCompatImageView) bindings[16];
        AppCompatImageView imgDelete = (AppCompatImageView) bindings[6];
        ShapeableImageView imgDocumentType = (ShapeableImageView) bindings[9];
        AppCompatImageView imgMoreDetail = (AppCompatImageView) bindings[20];
        LinearLayoutCompat linDocTypeBackDetail = (LinearLayoutCompat) bindings[8];
        LinearLayoutCompat linMoreDetail = (LinearLayoutCompat) bindings[17];
        RecyclerView recyclerCashPayment = (RecyclerView) bindings[23];
        RecyclerView recyclerChequePayment = (RecyclerView) bindings[26];
        RecyclerView recyclerIncome = (RecyclerView) bindings[32];
        RecyclerView recyclerPosPayment = (RecyclerView) bindings[29];
        MaterialTextView txtCashDetailTitle = (MaterialTextView) bindings[21];
        MaterialTextView txtChequeDetailTitle = (MaterialTextView) bindings[24];
        MaterialTextView txtCurrencyType = (MaterialTextView) bindings[15];
        MaterialTextView txtDocDivider = (MaterialTextView) bindings[12];
        MaterialTextView txtDocTitle = (MaterialTextView) bindings[11];
        MaterialTextView txtDocumentDesc = (MaterialTextView) bindings[19];
        MaterialTextView txtDocumentExporter = (MaterialTextView) bindings[18];
        MaterialTextView txtDocumentFrom = (MaterialTextView) bindings[10];
        MaterialTextView txtDocumentPrice = (MaterialTextView) bindings[14];
        MaterialTextView txtDocumentType = (MaterialTextView) bindings[5];
        MaterialTextView txtIncomeDetailTitle = (MaterialTextView) bindings[30];
        MaterialTextView txtPosDetailTitle = (MaterialTextView) bindings[27];

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((MaterialTextView) this.titleText).setTag(null);
        ((MaterialTextView) this.subtitleText).setTag(null);

        setRootTag(root);

        // This body runs after the field initializer, so it replaces the all-ones start value with
        // 0x4. That bit lies inside e()'s 0x7 mask, so the first pass sets both texts.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any change is still waiting for e().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // Data Binding methods
    @Override
    public final void executeBindings() {
        // Flags are read and cleared in one locked step. A change that lands while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String summaryModelKeyParamName = null;

        // Bit 0x1 comes from i() and 0x4 from the constructor. Any bit under 0x7 refreshes both
        // texts together.
        if ((dirtyFlags & 0x7L) != 0) {
            updateLiveDataRegistration(0, null);
            summaryModelKeyParamName = String.valueOf(safeUnbox((Long) null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText((MaterialTextView) this.titleText, summaryModelKeyParamName);
            // The subtitle is always set to null here.
            TextViewBindingAdapter.setText((MaterialTextView) this.subtitleText, (String) null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observed slot 0 is handled; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData summaryModelKey = (androidx.lifecycle.MutableLiveData) object;
        // Only fieldId 0 marks bit 0x1. Any other field id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
