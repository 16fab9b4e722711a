/*
 * Binds a character detail layout whose views are found by binding tags (slots 0 to 18) or by id
 * through sViewsWithIds (slots 19 to 44). Fourteen of the tagged text views go to
 * PriceBindingBase, and this class keeps four check boxes itself. Construction maps the views,
 * clears their tags, marks dirtyFlags with bit 4 and requests a rebind. executeBindings then
 * writes fixed texts, unchecks the boxes and, only for bit 4, attaches text watchers to bankTotal
 * and cashLabel. onFieldChange and invalidateAll set dirty bits under the binding's lock, and
 * those bits drive the next executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyridex.gheyasintegrated.util.legacy_tools.GeneralCheckBox;
import com.cyridex.sefaro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CharacterDetailBinding extends PriceBindingBase {
    /**
     * Maps a layout view id to its slot in the array returned by mapBindings. Views without an
     * entry here are located by their binding tags instead, and those fill slots 0 to 18.
     */
    public static final SparseIntArray sViewsWithIds;
    public final GeneralCheckBox checkBox1;
    public final GeneralCheckBox checkBox2;
    public final GeneralCheckBox checkBox3;
    public final GeneralCheckBox checkBox4;
    // Reads the edited text back; the value is not stored anywhere.
    public final InverseBindingListener onCashLabelChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(CharacterDetailBinding.this.cashLabel);
        }
    };
    /**
     * Same pattern as onCashLabelChanged, for bankTotal. executeBindings installs it only when bit
     * 4 is set.
     */
    public final InverseBindingListener onBankTotalChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextViewBindingAdapter.getTextString(CharacterDetailBinding.this.bankTotal);
        }
    };
    /**
     * Dirty bits: 1 comes from onFieldChange, 4 from the constructor and invalidateAll, and 2 is
     * also covered by the 7 mask in executeBindings. The constructor replaces the initial all-ones
     * value with 4 before it returns.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.general_definition_character_price_list_view_1, 19);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_2, 20);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_3, 21);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_4, 22);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_5, 23);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_6, 24);
        sparseIntArray.put(R.id.general_definition_character_price_list_view_7, 25);
        sparseIntArray.put(R.id.img_close, 26);
        sparseIntArray.put(R.id.img_edit, 27);
        sparseIntArray.put(R.id.img_delete, 28);
        sparseIntArray.put(R.id.img_help, 29);
        sparseIntArray.put(R.id.img_character, 30);
        sparseIntArray.put(R.id.txt_remain_price_title, 31);
        sparseIntArray.put(R.id.txt_remain_price, 32);
        sparseIntArray.put(R.id.lin_all_call, 33);
        sparseIntArray.put(R.id.img_mobile_call, 34);
        sparseIntArray.put(R.id.img_whats_app, 35);
        sparseIntArray.put(R.id.img_skype, 36);
        sparseIntArray.put(R.id.img_phone_call, 37);
        sparseIntArray.put(R.id.img_email, 38);
        sparseIntArray.put(R.id.txt_state, 39);
        sparseIntArray.put(R.id.txt_city, 40);
        sparseIntArray.put(R.id.general_show_character_type_list_layout, 41);
        sparseIntArray.put(R.id.txt_detailed_group, 42);
        sparseIntArray.put(R.id.txt_detailed_name, 43);
        sparseIntArray.put(R.id.txt_max_debt, 44);
    }

    public CharacterDetailBinding(View view) {
        // 45 is the slot count, covering indexes 0 to 44 read by the private constructor, which
        // unpacks the array that mapBindings returns.
        this(view, mapBindings(null, view, 45, null, sViewsWithIds));
    }

    private CharacterDetailBinding(View view, Object[] views) {
        // Passes fourteen tagged views to PriceBindingBase in the order its constructor takes
        // them. The slot numbers follow the layout's tags, not field order, so a layout change
        // means rechecking each index here.
        super(view, (LinearLayoutCompat) views[17], (MaterialTextView) views[16], (MaterialTextView) views[11], (MaterialTextView) views[4], (MaterialTextView) views[1], (MaterialTextView) views[6], (MaterialTextView) views[9], (MaterialTextView) views[2], (MaterialTextView) views[7], (MaterialTextView) views[5], (MaterialTextView) views[8], (MaterialTextView) views[10], (MaterialTextView) views[18], (MaterialTextView) views[3]);
        // Clearing each captured view's tag removes the binding tag that mapBindings used to find
        // it.
        this.headerLayout.setTag(null);
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) views[0];
        rootLayout.setTag(null);
        // Slots 12 to 15 are the four check boxes this class keeps, and executeBindings unchecks
        // all four.
        GeneralCheckBox firstCheckBox = (GeneralCheckBox) views[12];
        this.checkBox1 = firstCheckBox;
        firstCheckBox.setTag(null);
        GeneralCheckBox secondCheckBox = (GeneralCheckBox) views[13];
        this.checkBox2 = secondCheckBox;
        secondCheckBox.setTag(null);
        GeneralCheckBox thirdCheckBox = (GeneralCheckBox) views[14];
        this.checkBox3 = thirdCheckBox;
        thirdCheckBox.setTag(null);
        GeneralCheckBox fourthCheckBox = (GeneralCheckBox) views[15];
        this.checkBox4 = fourthCheckBox;
        fourthCheckBox.setTag(null);
        this.cashTotal.setTag(null);
        this.chequeTotal.setTag(null);
        this.posTotal.setTag(null);
        this.bankTotal.setTag(null);
        this.walletTotal.setTag(null);
        this.totalLabel.setTag(null);
        this.cashLabel.setTag(null);
        this.chequeLabel.setTag(null);
        this.posLabel.setTag(null);
        this.bankLabel.setTag(null);
        this.walletLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.codeLabel.setTag(null);
        // Slots 19 to 25 hold the seven included price list views. mapBindings leaves a slot null
        // when that id is not in the inflated tree, hence each null check. Each present view is
        // passed to GeneralShowChbViews.bind, and its return value is not kept.
        Object priceListView1 = views[19];
        if (priceListView1 != null) {
            GeneralShowChbViews.bind((View) priceListView1);
        }
        Object priceListView2 = views[20];
        if (priceListView2 != null) {
            GeneralShowChbViews.bind((View) priceListView2);
        }
        Object priceListView3 = views[21];
        if (priceListView3 != null) {
            GeneralShowChbViews.bind((View) priceListView3);
        }
        Object priceListView4 = views[22];
        if (priceListView4 != null) {
            GeneralShowChbViews.bind((View) priceListView4);
        }
        Object priceListView5 = views[23];
        if (priceListView5 != null) {
            GeneralShowChbViews.bind((View) priceListView5);
        }
        Object priceListView6 = views[24];
        if (priceListView6 != null) {
            GeneralShowChbViews.bind((View) priceListView6);
        }
        Object priceListView7 = views[25];
        if (priceListView7 != null) {
            GeneralShowChbViews.bind((View) priceListView7);
        }
        LinearLayoutCompat characterTypeListLayout = (LinearLayoutCompat) views[41];
        ShapeableImageView characterImage = (ShapeableImageView) views[30];
        AppCompatImageView closeImage = (AppCompatImageView) views[26];
        AppCompatImageView deleteImage = (AppCompatImageView) views[28];
        AppCompatImageView editImage = (AppCompatImageView) views[27];
        AppCompatImageView emailImage = (AppCompatImageView) views[38];
        AppCompatImageView helpImage = (AppCompatImageView) views[29];
        AppCompatImageView mobileCallImage = (AppCompatImageView) views[34];
        AppCompatImageView phoneCallImage = (AppCompatImageView) views[37];
        AppCompatImageView skypeImage = (AppCompatImageView) views[36];
        AppCompatImageView whatsAppImage = (AppCompatImageView) views[35];
        LinearLayoutCompat allCallLayout = (LinearLayoutCompat) views[33];
        MaterialTextView cityText = (MaterialTextView) views[40];
        MaterialTextView detailedGroupText = (MaterialTextView) views[42];
        MaterialTextView detailedNameText = (MaterialTextView) views[43];
        MaterialTextView maxDebtText = (MaterialTextView) views[44];
        MaterialTextView remainPriceText = (MaterialTextView) views[32];
        MaterialTextView remainPriceTitleText = (MaterialTextView) views[31];
        MaterialTextView stateText = (MaterialTextView) views[39];
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(view);
        // Bit 4 alone is enough for the first pass: it meets both the 7 mask and the 4 mask in
        // executeBindings, so the requested rebind sets texts, check states and watchers.
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets new
        // bits and causes another pass instead of being wiped.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String placeholderText = null;
        String nullText = null;
        String realPersonText = null;
        // Any of bits 1, 2 or 4 selects the fixed strings, and slot 0 is registered with null, so
        // no LiveData is observed there. The strings stay null otherwise, but the block that
        // applies them tests the same mask, so they are never applied as null.
        if ((7 & flags) != 0) {
            updateLiveDataRegistration(0, null);
            if ((flags & 7) != 0) {
                flags |= 128;
            }
            if ((flags & 7) != 0) {
                flags |= 1024;
            }
            if ((flags & 7) != 0) {
                flags |= 16777216;
            }
            if ((flags & 7) != 0) {
                flags |= 4194304;
            }
            if ((flags & 7) != 0) {
                flags |= 16384;
            }
            if ((flags & 7) != 0) {
                flags |= 64;
            }
            if ((flags & 7) != 0) {
                flags |= 4096;
            }
            if ((flags & 7) != 0) {
                flags |= 65536;
            }
            if ((flags & 7) != 0) {
                flags |= 16;
            }
            if ((flags & 7) != 0) {
                flags |= 1048576;
            }
            if ((flags & 7) != 0) {
                flags |= 262144;
            }
            placeholderText = "--------";
            nullText = "null";
            realPersonText = "حقیقی";
        }
        // Resets every displayed value to a constant. Most text views get the dash placeholder,
        // bankTotal gets null and shows as empty, cashLabel gets the literal text null, and
        // codeLabel gets the fixed word set above.
        if ((flags & 7L) != 0) {
            this.checkBox1.setChecked(false);
            this.checkBox2.setChecked(false);
            this.checkBox3.setChecked(false);
            this.checkBox4.setChecked(false);
            TextViewBindingAdapter.setText(this.cashTotal, placeholderText);
            TextViewBindingAdapter.setText(this.chequeTotal, placeholderText);
            TextViewBindingAdapter.setText(this.posTotal, placeholderText);
            TextViewBindingAdapter.setText(this.bankTotal, null);
            TextViewBindingAdapter.setText(this.walletTotal, placeholderText);
            TextViewBindingAdapter.setText(this.totalLabel, placeholderText);
            TextViewBindingAdapter.setText(this.cashLabel, nullText);
            TextViewBindingAdapter.setText(this.chequeLabel, placeholderText);
            TextViewBindingAdapter.setText(this.posLabel, placeholderText);
            TextViewBindingAdapter.setText(this.bankLabel, placeholderText);
            TextViewBindingAdapter.setText(this.walletLabel, placeholderText);
            TextViewBindingAdapter.setText(this.dateLabel, placeholderText);
            TextViewBindingAdapter.setText(this.codeLabel, realPersonText);
        }
        // Watchers are attached only for bit 4. Example: after onFieldChange flags is 1, so 1 & 7
        // rewrites the texts but 1 & 4 is zero and the watchers already on the views stay. After
        // invalidateAll flags is 4, both blocks run, and setTextWatcher replaces the earlier
        // watcher rather than adding a second.
        if ((flags & 4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.bankTotal, null, null, null, this.onBankTotalChanged);
            TextViewBindingAdapter.setTextWatcher(this.cashLabel, null, null, null, this.onCashLabelChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit remains for executeBindings to consume.
        synchronized (this) {
            try {
                return this.dirtyFlags != 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // Only observable slot 0 with field id 0 sets bit 1 and returns true so a rebind follows.
        // Any other slot or field id is ignored.
        if (index != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
