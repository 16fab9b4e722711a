/*
 * Binds a product edit form to a ProductDefineActivityViewModel: four LiveData values (kala,
 * kalaUnit, kalaCategory, kalaGroup) are observed, and their names and fields are written into
 * seven text views. Three of those views, code, no_Fany and name, also write back into the current
 * Kala object through InverseBindingListeners attached as text watchers. Dirty bits in mDirtyFlags
 * record which LiveData or the model changed. executeBindings takes and clears these bits under
 * the lock and refreshes only the views whose masks match; the observation slots 0 to 3, the bits
 * and onFieldChange are kept in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.store.viewmodel.ProductDefineActivityViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.InverseBindingListener;

/**
 * Extends ProductDefineBinding, whose constructor receives the buttons, inputs, layouts and image
 * view picked from the bindings array.
 */
public final class ProductEditBinding extends ProductDefineBinding  {

    /**
     * Ids here fill slots 8 to 27 of the bindings array; the remaining slots 0 to 7 hold the root
     * and the text inputs bound below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.image_layout, 11);
        sViewsWithIds.put(R.id.add_image, 12);
        sViewsWithIds.put(R.id.product_image_layout, 13);
        sViewsWithIds.put(R.id.img_picture, 14);
        sViewsWithIds.put(R.id.change_image, 15);
        sViewsWithIds.put(R.id.delete_image, 16);
        sViewsWithIds.put(R.id.first_card, 17);
        sViewsWithIds.put(R.id.lay_id, 18);
        sViewsWithIds.put(R.id.lay_product_group, 19);
        sViewsWithIds.put(R.id.lay_product_name, 20);
        sViewsWithIds.put(R.id.product_define_product_barcode_layout, 21);
        sViewsWithIds.put(R.id.lay_unit, 22);
        sViewsWithIds.put(R.id.edt_sale_price, 23);
        sViewsWithIds.put(R.id.edt_buy_price, 24);
        sViewsWithIds.put(R.id.bottom_bar, 25);
        sViewsWithIds.put(R.id.save, 26);
        sViewsWithIds.put(R.id.cancel, 27);
    }
    // listeners
    public final InverseBindingListener codeEditListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.kala.code
            //         is viewModel.kala.setCode((java.lang.Long) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getText(codeEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.store.viewmodel.ProductDefineActivityViewModel viewModel = ProductEditBinding.this.viewModel;
            // viewModel.kala.code
            long viewModelKalaCode = 0L;
            // viewModel.kala != null
            boolean viewModelKalaJavaLangObjectNull = false;
            // viewModel.kala
            androidx.lifecycle.LiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala> viewModelKala = null;
            // viewModel.kala.get()
            Kala kala = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKala = viewModel.getKala();

                viewModelKalaJavaLangObjectNull = (viewModelKala) != (null);
                if (viewModelKalaJavaLangObjectNull) {


                    kala = viewModelKala.getValue();

                    // The flag is reused for the value check, so a LiveData holding null also ends
                    // the write.
                    viewModelKalaJavaLangObjectNull = (kala) != (null);
                    if (viewModelKalaJavaLangObjectNull) {


                        // Preloads the existing code, with null turned into 0 by safeUnbox, so the
                        // catch below can leave it unchanged.
                        viewModelKalaCode = androidx.databinding.ViewDataBinding.safeUnbox(kala.getCode());
                        try {
                            viewModelKalaCode = Long.parseLong(callbackArg_0);
                        } catch (NumberFormatException e) {
                            // text is not a number: the current code stays
                        }

                        // Runs on both paths: after a failed parse it stores the preloaded code,
                        // which turns a null code into 0.
                        kala.setCode(viewModelKalaCode);
                    }
                }
            }
        }
    };
    /**
     * Writes the no_Fany field's text into kala as a raw string with no parsing; a null model,
     * LiveData or value skips the write.
     */
    public final InverseBindingListener noFanyEditListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.kala.no_Fany
            //         is viewModel.kala.setNo_Fany((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getText(noFanyEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.kala != null
            boolean viewModelKalaJavaLangObjectNull = false;
            // viewModel
            app.store.viewmodel.ProductDefineActivityViewModel viewModel = ProductEditBinding.this.viewModel;
            // viewModel.kala
            androidx.lifecycle.LiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala> viewModelKala = null;
            // viewModel.kala.get()
            Kala kala = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKala = viewModel.getKala();

                viewModelKalaJavaLangObjectNull = (viewModelKala) != (null);
                if (viewModelKalaJavaLangObjectNull) {


                    kala = viewModelKala.getValue();

                    viewModelKalaJavaLangObjectNull = (kala) != (null);
                    if (viewModelKalaJavaLangObjectNull) {


                        // Stored as BindingAdapters.getText returned it, without trimming or
                        // checks, on the Kala object held by the LiveData.
                        kala.setNo_Fany(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-guarded path as the no_Fany listener, writing the name field's text
     * into kala.name.
     */
    public final InverseBindingListener nameEditListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.kala.name
            //         is viewModel.kala.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindingAdapters.getText(nameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.kala != null
            boolean viewModelKalaJavaLangObjectNull = false;
            // viewModel
            app.store.viewmodel.ProductDefineActivityViewModel viewModel = ProductEditBinding.this.viewModel;
            // viewModel.kala
            androidx.lifecycle.LiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala> viewModelKala = null;
            // viewModel.kala.get()
            Kala kala = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKala = viewModel.getKala();

                viewModelKalaJavaLangObjectNull = (viewModelKala) != (null);
                if (viewModelKalaJavaLangObjectNull) {


                    kala = viewModelKala.getValue();

                    viewModelKalaJavaLangObjectNull = (kala) != (null);
                    if (viewModelKalaJavaLangObjectNull) {


                        kala.setName(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Collects the views under root into 28 slots, indices 0 to 27, and passes them to the private
     * constructor.
     */
    public ProductEditBinding(View root) {
        this(root, mapBindings(null, root, 28, null, sViewsWithIds));
    }
    /**
     * Local names for seven text views that the superclass constructor stored under other names;
     * only these seven are bound to view model data.
     */
    private final TextView categoryEdit;
    /**
     * Read by codeEditListener when the user edits. That listener is attached in executeBindings,
     * after the constructor assigns this field, so the field is set by then.
     */
    private final TextView codeEdit;
    private final TextView unitEdit;
    private final TextView noFanyEdit;
    private final TextView groupEdit;
    private final TextView nameEdit;
    private final TextView mashmolEdit;

    /**
     * Each cast assumes the view type the layout puts at that slot; a mismatch throws
     * ClassCastException here.
     */
    private ProductEditBinding(View root, Object[] bindings) {
        super(root
            , (LinearLayout) bindings[12]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[27]
            , (MaterialAutoCompleteTextView) bindings[7]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (MaterialAutoCompleteTextView) bindings[6]
            , (ShapeableImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (MaterialButton) bindings[26]
            );
        // Aliases superclass fields: categoryEdit is the view stored as mobileInput and nameEdit
        // the one stored as statusDropdown. The data written below goes to whichever view each
        // alias holds, so changing one pairing moves that data to another view.
        this.categoryEdit = mobileInput;
        this.codeEdit = nationalCodeInput;
        this.unitEdit = economyCodeInput;
        this.noFanyEdit = codePostiInput;
        this.groupEdit = addressInput;
        this.nameEdit = statusDropdown;
        this.mashmolEdit = typeDropdown;
        // The tags are cleared once the references are taken, as for the root below.
        this.categoryEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.unitEdit.setTag(null);
        this.noFanyEdit.setTag(null);
        this.groupEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.mashmolEdit.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers root so the binding can be found from the view.
        setRootTag(root);
        synchronized(this) {
                // Overwrites the all-ones initial value. 0x20 is in every update mask and is the
                // only bit that attaches the text watchers, so the first pass both fills and wires
                // the form.
                mDirtyFlags = 0x20L;
        }
        // The pass is deferred. With no model yet, it writes empty code text, null names and the
        // text chosen for a false Mashmol_Maleyat.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including bits whose scheduled pass has not run yet.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(app.store.viewmodel.ProductDefineActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Variable id 12 is the one setVariable maps to this method.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are those passed to updateLiveDataRegistration: 0 kalaUnit, 1 kalaCategory, 2
        // kala, 3 kalaGroup; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKalaUnit((androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit>) object, fieldId);
            case 1 :
                return onChangeViewModelKalaCategory((androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category>) object, fieldId);
            case 2 :
                return onChangeViewModelKala((androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala>) object, fieldId);
            case 3 :
                return onChangeViewModelKalaGroup((androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKalaUnit(androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit> ViewModelKalaUnit, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true lets the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x1 sits in mask 0x31, so the next pass refreshes only unitEdit.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelKalaCategory(androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category> ViewModelKalaCategory, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x2 selects mask 0x32, refreshing only categoryEdit.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelKala(androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala> ViewModelKala, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x4 selects mask 0x34, refreshing code, no_Fany, name and the
                        // Mashmol_Maleyat text together.
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelKalaGroup(androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp> ViewModelKalaGroup, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x8 selects mask 0x38, refreshing only groupEdit.
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the writes sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps one model for the whole pass.
        app.store.viewmodel.ProductDefineActivityViewModel viewModel = this.viewModel;
        // Stays false when the model, the LiveData or kala is null, which selects the 0x40 text.
        boolean viewModelKalaMashmolMaleyat = false;
        java.lang.String viewModelKalaName = null;
        java.lang.String viewModelKalaGroupName = null;
        java.lang.String viewModelKalaUnitName = null;
        java.lang.Long viewModelKalaCode = null;
        java.lang.String viewModelKalaCategoryName = null;
        java.lang.String viewModelKalaNoFany = null;
        java.lang.String mashmolStringViewModelKalaMashmolMaleyat1MashmolStringViewModelKalaMashmolMaleyat0 = null;
        java.lang.String viewModelKalaMashmolMaleyatViewModelKalaCodeJavaLangString = null;
        java.lang.String viewModelKalaMashmolMaleyatItemI = null;
        java.lang.String viewModelKalaMashmolMaleyatString = null;

        // 0x3f covers the four LiveData bits, the model bit and full invalidation; the 0x40 and
        // 0x80 bits are chosen inside this block, not read from mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData<Kala_Unit> viewModelKalaUnit = null;
                if (viewModel != null) {
                    // read viewModel.kalaUnit
                    viewModelKalaUnit = viewModel.getKalaUnit();
                }
                // Registering even when null releases the previous observation in slot 0 and keeps
                // the slot on the current model's kalaUnit.
                updateLiveDataRegistration(0, viewModelKalaUnit);
                Kala_Unit kalaUnit = null;
                if (viewModelKalaUnit != null) {
                    kalaUnit = viewModelKalaUnit.getValue();
                }
                if (kalaUnit != null) {
                    // read viewModel.kalaUnit.name
                    viewModelKalaUnitName = kalaUnit.getName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData<Kala_Category> viewModelKalaCategory = null;
                if (viewModel != null) {
                    // read viewModel.kalaCategory
                    viewModelKalaCategory = viewModel.getKalaCategory();
                }
                updateLiveDataRegistration(1, viewModelKalaCategory);
                Kala_Category kalaCategory = null;
                if (viewModelKalaCategory != null) {
                    kalaCategory = viewModelKalaCategory.getValue();
                }
                if (kalaCategory != null) {
                    // read viewModel.kalaCategory.name
                    viewModelKalaCategoryName = kalaCategory.getName();
                }
            }
            // Mask 0x34 means kala's own bit, the model bit or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.MutableLiveData<Kala> viewModelKala = null;
                if (viewModel != null) {
                    // read viewModel.kala
                    viewModelKala = viewModel.getKala();
                }
                updateLiveDataRegistration(2, viewModelKala);
                Kala kala = null;
                if (viewModelKala != null) {
                    kala = viewModelKala.getValue();
                }
                if (kala != null) {
                    // read viewModel.kala.mashmolMaleyat
                    viewModelKalaMashmolMaleyat = kala.getMashmol_Maleyat();
                    // read viewModel.kala.code
                    viewModelKalaCode = kala.getCode();
                    // read viewModel.kala.name
                    viewModelKalaName = kala.getName();
                    // read viewModel.kala.no_Fany
                    viewModelKalaNoFany = kala.getNo_Fany();
                }

                if((dirtyFlags & 0x34L) != 0) {
                    // Adds 0x80 or 0x40 to the local copy only, so the choice lasts for this pass
                    // and never reaches mDirtyFlags; Mashmol_Maleyat true sets 0x80, and only the
                    // 0x80 literal below is built.
                    if(viewModelKalaMashmolMaleyat) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // A null code shows as empty text; code 42 becomes "42".
                viewModelKalaMashmolMaleyatViewModelKalaCodeJavaLangString = viewModelKalaCode == null ? "" : "" + viewModelKalaCode;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<Kala_Grp> viewModelKalaGroup = null;
                if (viewModel != null) {
                    // read viewModel.kalaGroup
                    viewModelKalaGroup = viewModel.getKalaGroup();
                }
                updateLiveDataRegistration(3, viewModelKalaGroup);
                Kala_Grp kalaGroup = null;
                if (viewModelKalaGroup != null) {
                    kalaGroup = viewModelKalaGroup.getValue();
                }
                if (kalaGroup != null) {
                    // read viewModel.kalaGroup.name
                    viewModelKalaGroupName = kalaGroup.getName();
                }
            }
        }

        // Only the literal whose bit was added above is built; when 0x34 is clear, neither bit was
        // added and neither literal is needed.
        if ((dirtyFlags & 0x40L) != 0) {
                viewModelKalaMashmolMaleyatItemI = "\u0628\u062f\u0648\u0646 \u0645\u0627\u0644\u06cc\u0627\u062a \u0648 \u0627\u0631\u0632\u0634 \u0627\u0641\u0632\u0648\u062f\u0647";
        }
        if ((dirtyFlags & 0x80L) != 0) {
                viewModelKalaMashmolMaleyatString = "\u0634\u0627\u0645\u0644 \u0645\u0627\u0644\u06cc\u0627\u062a \u0648 \u0627\u0631\u0632\u0634 \u0627\u0641\u0632\u0648\u062f\u0647";
        }
        // Guarded by 0x34 like the kala block, so the chosen text is only recomputed when kala,
        // the model or everything changed.
        if ((0x34L & dirtyFlags) != 0) {
            // read viewModel.kala.mashmolMaleyat ? including VAT text : without VAT text
            mashmolStringViewModelKalaMashmolMaleyat1MashmolStringViewModelKalaMashmolMaleyat0 = viewModelKalaMashmolMaleyat ?
                viewModelKalaMashmolMaleyatString :
                viewModelKalaMashmolMaleyatItemI;
        }
        // Write masks repeat the read masks, so each view only gets values from a block that ran
        // in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setText(this.categoryEdit, viewModelKalaCategoryName);
        }
        // All four texts come from the single Kala read in the 0x34 block, so they always reflect
        // the same object.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setText(this.codeEdit, viewModelKalaMashmolMaleyatViewModelKalaCodeJavaLangString);
            BindingAdapters.setText(this.noFanyEdit, viewModelKalaNoFany);
            BindingAdapters.setText(this.nameEdit, viewModelKalaName);
            BindingAdapters.setText(this.mashmolEdit, mashmolStringViewModelKalaMashmolMaleyat1MashmolStringViewModelKalaMashmolMaleyat0);
        }
        // Watchers are attached only on a full invalidation, and only after the texts above, so on
        // the first pass the code, no_Fany and name texts are written before any listener is
        // attached.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setTextWatcher(this.codeEdit, codeEditListener);
            BindingAdapters.setTextWatcher(this.noFanyEdit, noFanyEditListener);
            BindingAdapters.setTextWatcher(this.nameEdit, nameEditListener);
        }
        // unitEdit and groupEdit, like categoryEdit and mashmolEdit, have no listener, so edits in
        // them are not copied back to the model.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setText(this.unitEdit, viewModelKalaUnitName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setText(this.groupEdit, viewModelKalaGroupName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.kalaUnit
        flag 1 (0x2L): viewModel.kalaCategory
        flag 2 (0x4L): viewModel.kala
        flag 3 (0x8L): viewModel.kalaGroup
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.kala.mashmolMaleyat is false
        flag 7 (0x80L): viewModel.kala.mashmolMaleyat is true
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone: that bit is in every mask and also re-attaches the three text
            // watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled; the cast throws ClassCastException if the object is not
        // a ProductDefineActivityViewModel.
        if (12 == variableId) {
            setViewModel((app.store.viewmodel.ProductDefineActivityViewModel) variable);
            return true;
        }
        return false;
    }
}
