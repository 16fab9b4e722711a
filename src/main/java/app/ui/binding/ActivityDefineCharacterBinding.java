/*
 * Binds the define-character activity layout. The constructor fills 81 view slots through
 * mapBindings and passes eleven text fields and four check boxes to the FilterFormBinding
 * superclass. It binds each of the seven included price list layouts that is present, then
 * requests a first rebind. All pending work lives in one dirtyFlags word guarded by
 * synchronized(this): the constructor and invalidateAll set bit 4, onFieldChange sets bit 1, and
 * executeBindings takes and clears the word before acting. Any of the low three bits clears every
 * check box and text field; bit 4 also attaches the inverse-binding listeners, whose onChange
 * methods read the view state back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.cyridex.sefaro.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityDefineCharacterBinding extends FilterFormBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. The 64 entries cover
     * slots 17 to 80, so slots 0 to 16 (the root at 0, the container at 9, and the fields and
     * check boxes) are not located through this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_definition_character_price_list_main, 17);
        sViewsWithIds.put(R.id.general_definition_character_price_list_1, 18);
        sViewsWithIds.put(R.id.general_definition_character_price_list_2, 19);
        sViewsWithIds.put(R.id.general_definition_character_price_list_3, 20);
        sViewsWithIds.put(R.id.general_definition_character_price_list_4, 21);
        sViewsWithIds.put(R.id.general_definition_character_price_list_5, 22);
        sViewsWithIds.put(R.id.general_definition_character_price_list_6, 23);
        sViewsWithIds.put(R.id.activity_general_definition_character_toolbar, 24);
        sViewsWithIds.put(R.id.img_back, 25);
        sViewsWithIds.put(R.id.img_help, 26);
        sViewsWithIds.put(R.id.save, 27);
        sViewsWithIds.put(R.id.scrollview_main, 28);
        sViewsWithIds.put(R.id.first_lin, 29);
        sViewsWithIds.put(R.id.general_definition_character_main_error_txt, 30);
        sViewsWithIds.put(R.id.general_definition_edit_character_main_specifications, 31);
        sViewsWithIds.put(R.id.card, 32);
        sViewsWithIds.put(R.id.txt_real, 33);
        sViewsWithIds.put(R.id.txt_legal, 34);
        sViewsWithIds.put(R.id.lay_id, 35);
        sViewsWithIds.put(R.id.lay_group, 36);
        sViewsWithIds.put(R.id.edt_group, 37);
        sViewsWithIds.put(R.id.lay_name, 38);
        sViewsWithIds.put(R.id.lay_national_code, 39);
        sViewsWithIds.put(R.id.general_definition_character_economic_lay, 40);
        sViewsWithIds.put(R.id.img_character_circle, 41);
        sViewsWithIds.put(R.id.activity_general_definition_character_financial_txt_title, 42);
        sViewsWithIds.put(R.id.card_financial, 43);
        sViewsWithIds.put(R.id.txt_checkbox_error, 44);
        sViewsWithIds.put(R.id.activity_general_definition_character_account_balance_card, 45);
        sViewsWithIds.put(R.id.activity_general_definition_character_account_balance_lay, 46);
        sViewsWithIds.put(R.id.edt_account_balance, 47);
        sViewsWithIds.put(R.id.txt_credit_customer, 48);
        sViewsWithIds.put(R.id.txt_debt_customer, 49);
        sViewsWithIds.put(R.id.activity_general_definition_character_amount_as_supplier_lay, 50);
        sViewsWithIds.put(R.id.edt_amount_as_supplier, 51);
        sViewsWithIds.put(R.id.txt_supplier_credit, 52);
        sViewsWithIds.put(R.id.txt_supplier_debt, 53);
        sViewsWithIds.put(R.id.activity_general_definition_character_amount_as_staff_lay, 54);
        sViewsWithIds.put(R.id.edt_amount_as_staff, 55);
        sViewsWithIds.put(R.id.txt_staff_credit, 56);
        sViewsWithIds.put(R.id.txt_staff_debt, 57);
        sViewsWithIds.put(R.id.activity_general_definition_character_amount_as_mediator_lay, 58);
        sViewsWithIds.put(R.id.edt_amount_as_mediator, 59);
        sViewsWithIds.put(R.id.txt_mediator_credit, 60);
        sViewsWithIds.put(R.id.txt_mediator_debt, 61);
        sViewsWithIds.put(R.id.txt_price_list_title, 62);
        sViewsWithIds.put(R.id.card_item_price_list, 63);
        sViewsWithIds.put(R.id.txt_account_info, 64);
        sViewsWithIds.put(R.id.card_account_info, 65);
        sViewsWithIds.put(R.id.lay_detailed_group, 66);
        sViewsWithIds.put(R.id.edt_detailed_group, 67);
        sViewsWithIds.put(R.id.lay_detailed, 68);
        sViewsWithIds.put(R.id.edt_detailed, 69);
        sViewsWithIds.put(R.id.edt_dept_ceiling, 70);
        sViewsWithIds.put(R.id.txt_optional_specifications_title, 71);
        sViewsWithIds.put(R.id.card_optional_specifications, 72);
        sViewsWithIds.put(R.id.general_definition_character_mobile_lay, 73);
        sViewsWithIds.put(R.id.general_definition_character_tel_lay, 74);
        sViewsWithIds.put(R.id.general_definition_character_mail_lay, 75);
        sViewsWithIds.put(R.id.lay_postal_code, 76);
        sViewsWithIds.put(R.id.edt_province, 77);
        sViewsWithIds.put(R.id.lay_city, 78);
        sViewsWithIds.put(R.id.edt_city, 79);
        sViewsWithIds.put(R.id.txt_desc_title, 80);
    }

    /**
     * Holds the pending-work bits: 1 comes from onFieldChange, and 4 from the constructor and
     * invalidateAll. executeBindings reads and clears them. Every access shown is inside
     * synchronized(this). The initial -1 is replaced by 4 in the constructor before the first
     * rebind.
     */
    public long dirtyFlags = -1L;

    public ActivityDefineCharacterBinding(@NonNull View root) {
        // 81 is the slot count, one more than the highest index (80) in sViewsWithIds. The
        // returned array is indexed by those slot numbers, so a change to the table must keep this
        // count and the casts below in step.
        this(root, mapBindings(null, root, 81, null, sViewsWithIds));
    }

    private ActivityDefineCharacterBinding(@NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives the check boxes from slots 5, 7, 6, 8 and the text fields from
        // slots 15, 10, 4, 1, 13, 11, 2, 3, 14, 16, 12, in that order. This argument order has to
        // match the FilterFormBinding constructor, because the casts alone do not show which field
        // gets which view.
        super(
                root,
                (MaterialCheckBox) bindings[5],
                (MaterialCheckBox) bindings[7],
                (MaterialCheckBox) bindings[6],
                (MaterialCheckBox) bindings[8],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[16],
                (TextInputEditText) bindings[12]);

        // The number in a local's name does not always equal the slot it reads (card44 reads slot
        // 45, linear28 reads slot 29). A slot holding a view of another class fails here with a
        // ClassCastException during construction.
        CardView card44 = (CardView) bindings[45];
        TextInputLayout card45 = (TextInputLayout) bindings[46];
        TextInputLayout card46 = (TextInputLayout) bindings[58];
        TextInputLayout card47 = (TextInputLayout) bindings[54];
        TextInputLayout card48 = (TextInputLayout) bindings[50];
        MaterialTextView text42 = (MaterialTextView) bindings[42];
        RelativeLayout root24 = (RelativeLayout) bindings[24];
        CardView card32 = (CardView) bindings[32];
        CardView card65 = (CardView) bindings[65];
        CardView card43 = (CardView) bindings[43];
        CardView card63 = (CardView) bindings[63];
        CardView card72 = (CardView) bindings[72];
        MaterialCheckBox check5 = (MaterialCheckBox) bindings[5];
        MaterialCheckBox check7 = (MaterialCheckBox) bindings[7];
        MaterialCheckBox check6 = (MaterialCheckBox) bindings[6];
        MaterialCheckBox check8 = (MaterialCheckBox) bindings[8];
        TextInputEditText edt47 = (TextInputEditText) bindings[47];
        TextInputEditText edt15 = (TextInputEditText) bindings[15];
        TextInputEditText edt59 = (TextInputEditText) bindings[59];
        TextInputEditText edt55 = (TextInputEditText) bindings[55];
        TextInputEditText edt51 = (TextInputEditText) bindings[51];
        TextInputEditText edt10 = (TextInputEditText) bindings[10];
        TextInputEditText edt79 = (TextInputEditText) bindings[79];
        TextInputEditText edt70 = (TextInputEditText) bindings[70];
        TextInputEditText edt69 = (TextInputEditText) bindings[69];
        TextInputEditText edt67 = (TextInputEditText) bindings[67];
        TextInputEditText edt4 = (TextInputEditText) bindings[4];
        TextInputEditText edt37 = (TextInputEditText) bindings[37];
        TextInputEditText edt1 = (TextInputEditText) bindings[1];
        TextInputEditText edt13 = (TextInputEditText) bindings[13];
        TextInputEditText edt11 = (TextInputEditText) bindings[11];
        TextInputEditText edt2 = (TextInputEditText) bindings[2];
        TextInputEditText edt3 = (TextInputEditText) bindings[3];
        TextInputEditText edt14 = (TextInputEditText) bindings[14];
        TextInputEditText edt77 = (TextInputEditText) bindings[77];
        TextInputEditText edt16 = (TextInputEditText) bindings[16];
        TextInputEditText edt12 = (TextInputEditText) bindings[12];
        LinearLayoutCompat linear28 = (LinearLayoutCompat) bindings[29];
        TextInputLayout input40 = (TextInputLayout) bindings[40];
        TextInputLayout input75 = (TextInputLayout) bindings[75];
        MaterialTextView text30 = (MaterialTextView) bindings[30];
        TextInputLayout input73 = (TextInputLayout) bindings[73];
        // Included price list layouts are bound only when present
        View view18 = (View) bindings[18];
        // mapBindings leaves a slot null when its id is not found in the inflated hierarchy, so a
        // layout without one of these price lists still constructs.
        if (view18 != null) {
            PlaceholderItemBinding.bind(view18);
        }

        View view19 = (View) bindings[19];
        if (view19 != null) {
            PlaceholderItemBinding.bind(view19);
        }

        View view20 = (View) bindings[20];
        if (view20 != null) {
            PlaceholderItemBinding.bind(view20);
        }

        View view21 = (View) bindings[21];
        if (view21 != null) {
            PlaceholderItemBinding.bind(view21);
        }

        View view22 = (View) bindings[22];
        if (view22 != null) {
            PlaceholderItemBinding.bind(view22);
        }

        View view23 = (View) bindings[23];
        if (view23 != null) {
            PlaceholderItemBinding.bind(view23);
        }

        View view17 = (View) bindings[17];
        if (view17 != null) {
            PlaceholderItemBinding.bind(view17);
        }

        TextInputLayout input74 = (TextInputLayout) bindings[74];
        RelativeLayout rel31 = (RelativeLayout) bindings[31];
        AppCompatImageView img25 = (AppCompatImageView) bindings[25];
        ShapeableImageView img41 = (ShapeableImageView) bindings[41];
        AppCompatImageView img26 = (AppCompatImageView) bindings[26];
        TextInputLayout input78 = (TextInputLayout) bindings[78];
        TextInputLayout input68 = (TextInputLayout) bindings[68];
        TextInputLayout input66 = (TextInputLayout) bindings[66];
        TextInputLayout input36 = (TextInputLayout) bindings[36];
        TextInputLayout input35 = (TextInputLayout) bindings[35];
        TextInputLayout input38 = (TextInputLayout) bindings[38];
        TextInputLayout input39 = (TextInputLayout) bindings[39];
        TextInputLayout input76 = (TextInputLayout) bindings[76];
        MaterialTextView text27 = (MaterialTextView) bindings[27];
        ScrollView scroll28 = (ScrollView) bindings[28];
        MaterialTextView text64 = (MaterialTextView) bindings[64];
        MaterialTextView text44 = (MaterialTextView) bindings[44];
        MaterialTextView text48 = (MaterialTextView) bindings[48];
        MaterialTextView text49 = (MaterialTextView) bindings[49];
        MaterialTextView text80 = (MaterialTextView) bindings[80];
        MaterialTextView text34 = (MaterialTextView) bindings[34];
        MaterialTextView text60 = (MaterialTextView) bindings[60];
        MaterialTextView text61 = (MaterialTextView) bindings[61];
        MaterialTextView text71 = (MaterialTextView) bindings[71];
        MaterialTextView text62 = (MaterialTextView) bindings[62];
        MaterialTextView text33 = (MaterialTextView) bindings[33];
        MaterialTextView text56 = (MaterialTextView) bindings[56];
        MaterialTextView text57 = (MaterialTextView) bindings[57];
        MaterialTextView text52 = (MaterialTextView) bindings[52];
        MaterialTextView text53 = (MaterialTextView) bindings[53];

        // The tags of the superclass views, and of slots 0 and 9 below, are reset after mapping,
        // before the binding attaches itself to the root.
        this.firstCheck.setTag(null);
        this.secondCheck.setTag(null);
        this.thirdCheck.setTag(null);
        this.fourthCheck.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.fourthField.setTag(null);
        this.fifthField.setTag(null);
        this.sixthField.setTag(null);
        this.seventhField.setTag(null);
        this.eighthField.setTag(null);
        this.ninthField.setTag(null);
        this.tenthField.setTag(null);
        this.eleventhField.setTag(null);
        LinearLayoutCompat linear0 = (LinearLayoutCompat) bindings[0];
        linear0.setTag(null);
        LinearLayout lin9 = (LinearLayout) bindings[9];
        lin9.setTag(null);
        // setRootTag attaches this binding to root, which is how DataBindingUtil.getBinding finds
        // it from the view later.
        setRootTag(root);
        // Bit 4 is set under the lock before requestRebind(). The first e() therefore sees 4 & 7 = 4 as well
        // as bit 4, and it both resets the values and attaches the listeners.
        synchronized (this) {
            // Assigning rather than OR-ing discards the initial -1, so only bit 4 is pending.
            this.dirtyFlags = 4;
        }
        // requestRebind schedules executeBindings rather than running it here, so the reset and
        // the listener attachment happen on a later pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // The word is copied and zeroed in one synchronized block. A bit set by another thread
        // while the views below are being updated is therefore kept for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String observed = null;

        // Mask 7 covers bits 1, 2 and 4. With flags 1 from onFieldChange, 1 & 7 = 1, so the reset
        // runs, but 1 & 4 = 0, so no listeners are attached. With flags 4, both blocks run.
        if ((dirtyFlags & 7) != 0) {
            // Registers null in observable slot 0, which drops any LiveData previously tracked
            // there. onFieldChange handles events for this same slot 0.
            updateLiveDataRegistration(0, null);

            // This is a null reference, so fourthField is cleared like the other fields.
            observed = null;
        }

        if ((dirtyFlags & 7) != 0) {
            // Unchecks every check box and empties every field. On the first pass the watchers are
            // not yet attached when these calls run, because the bit-4 block comes after this one.
            CompoundButtonBindingAdapter.setChecked(this.firstCheck, false);
            CompoundButtonBindingAdapter.setChecked(this.secondCheck, false);
            CompoundButtonBindingAdapter.setChecked(this.thirdCheck, false);
            CompoundButtonBindingAdapter.setChecked(this.fourthCheck, false);
            TextViewBindingAdapter.setText(this.firstField, null);
            TextViewBindingAdapter.setText(this.secondField, null);
            TextViewBindingAdapter.setText(this.thirdField, null);
            TextViewBindingAdapter.setText(this.fourthField, observed);
            TextViewBindingAdapter.setText(this.fifthField, null);
            TextViewBindingAdapter.setText(this.sixthField, null);
            TextViewBindingAdapter.setText(this.seventhField, null);
            TextViewBindingAdapter.setText(this.eighthField, null);
            TextViewBindingAdapter.setText(this.ninthField, null);
            TextViewBindingAdapter.setText(this.tenthField, null);
            TextViewBindingAdapter.setText(this.eleventhField, null);
        }

        // Bit 4 is set only by the constructor, so listeners are attached once
        if ((dirtyFlags & 4) != 0) {
            // setListeners takes null for the plain checked-change listener and registers the
            // inverse listener, which the adapter calls on each change of the checked state.
            CompoundButtonBindingAdapter.setListeners(this.firstCheck, null, this.personCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheck, null, this.companyCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheck, null, this.staffCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheck, null, this.mediatorCheckListener);
            // setTextWatcher takes before, on and after callbacks (all null here) plus a listener
            // called on every text change. The adapter replaces the watcher it added earlier to
            // the same view, so repeated bit-4 passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, this.clearIdListener);
            TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, this.clearNameListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdField, null, null, null, this.clearNationalCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthField, null, null, null, this.clearAccountBalanceListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthField, null, null, null, this.clearSupplierAmountListener);
            TextViewBindingAdapter.setTextWatcher(this.sixthField, null, null, null, this.clearStaffAmountListener);
            TextViewBindingAdapter.setTextWatcher(this.seventhField, null, null, null, this.clearMediatorAmountListener);
            TextViewBindingAdapter.setTextWatcher(this.eighthField, null, null, null, this.clearDetailedListener);
            TextViewBindingAdapter.setTextWatcher(this.ninthField, null, null, null, this.clearDeptCeilingListener);
            TextViewBindingAdapter.setTextWatcher(this.tenthField, null, null, null, this.clearProvinceListener);
            TextViewBindingAdapter.setTextWatcher(this.eleventhField, null, null, null, this.clearCityListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData liveData =
                        (androidx.lifecycle.MutableLiveData) object;

                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }

                    return true;
                }

                return false;

            default :
                return false;
        }
    }

    // Inverse-binding listeners read the views, but the values are not stored anywhere
    public final InverseBindingListener personCheckListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            boolean flag = filterFormBinding.firstCheck.isChecked();
        }
    };

    public final InverseBindingListener companyCheckListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            boolean flag = filterFormBinding.secondCheck.isChecked();
        }
    };

    public final InverseBindingListener staffCheckListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            boolean flag = filterFormBinding.thirdCheck.isChecked();
        }
    };

    public final InverseBindingListener mediatorCheckListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            boolean flag = filterFormBinding.fourthCheck.isChecked();
        }
    };

    public final InverseBindingListener clearIdListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.firstField);
        }
    };

    public final InverseBindingListener clearNameListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.secondField);
        }
    };

    public final InverseBindingListener clearNationalCodeListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.thirdField);
        }
    };

    public final InverseBindingListener clearAccountBalanceListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.fourthField);
        }
    };

    public final InverseBindingListener clearSupplierAmountListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.fifthField);
        }
    };

    public final InverseBindingListener clearStaffAmountListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.sixthField);
        }
    };

    public final InverseBindingListener clearMediatorAmountListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.seventhField);
        }
    };

    public final InverseBindingListener clearDetailedListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.eighthField);
        }
    };

    public final InverseBindingListener clearDeptCeilingListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.ninthField);
        }
    };

    public final InverseBindingListener clearProvinceListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.tenthField);
        }
    };

    public final InverseBindingListener clearCityListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
           ActivityDefineCharacterBinding filterFormBinding = ActivityDefineCharacterBinding.this;
            TextViewBindingAdapter.getTextString(filterFormBinding.eleventhField);
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
