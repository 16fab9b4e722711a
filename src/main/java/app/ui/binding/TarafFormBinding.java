/*
 * Two-way form binding between the TarafH object held in the view model's getTarafH() LiveData and
 * four checkboxes plus eleven text fields. executeBindings reads every field of the current TarafH
 * and writes it into the widgets, and in its first pass, or after invalidateAll, attaches one
 * InverseBindingListener to each editable widget. When its widget changes, each listener looks up
 * the view model, the LiveData and the current TarafH at that moment and writes the one new value
 * back into that object. mDirtyFlags, guarded by the object's lock, collects the reasons to
 * rebind, and the LiveData is observed in slot 0 so that a new value set on it marks bit 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.character.viewmodel.DefineCharacterViewModel;

import com.cyridex.gheyasintegrated.component.RequiredTextInputLayout;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class TarafFormBinding extends CharacterDefineBinding{

    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * pushes the customer checkbox's checked state into the current TarafH via setIsCustomer; it
     * is attached once in executeBindings yet looks up viewModel on every change, so a view model
     * set later is used without attaching it again.
     */
    public final androidx.databinding.InverseBindingListener customerListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // reads the state at the moment of the change, not a value cached during the last
            // bind.
            boolean newValue = mCustomerCheck.isChecked();
            
            // each link of viewModel, getTarafH() and its value may be null, for example before
            // setViewModel or before a TarafH is set on the LiveData; then the click changes only
            // the checkbox and no object records it.
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        // writes into the object in place; nothing in this listener sets a value
                        // on the LiveData, so the edit does not by itself mark bit 0 or start a
                        // rebind.
                        viewModelTarafHD.setIsCustomer(newValue);
                    }
                }
            }
        }
    };
    /**
     * same lookup as customerListener, with the personel checkbox feeding setIsPersonel.
     */
    public final androidx.databinding.InverseBindingListener personelListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = mPersonelCheck.isChecked();
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setIsPersonel(newValue);
                    }
                }
            }
        }
    };
    /**
     * same lookup, with the supplier checkbox feeding setIsSupplier.
     */
    public final androidx.databinding.InverseBindingListener supplierListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = mSupplierCheck.isChecked();
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setIsSupplier(newValue);
                    }
                }
            }
        }
    };
    /**
     * same lookup, with the seller checkbox feeding setIsSeller.
     */
    public final androidx.databinding.InverseBindingListener sellerListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = mSellerCheck.isChecked();
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setIsSeller(newValue);
                    }
                }
            }
        }
    };
    /**
     * text listeners read through BindingAdapters.getTextString; this one stores the address
     * field's text with setAddressTahvilKala.
     */
    public final androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // the text is read when the change fires; what an empty field yields is decided by
            // getTextString.
            String newValue = BindingAdapters.getTextString(mAddress);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setAddressTahvilKala(newValue);
                    }
                }
            }
        }
    };
    /**
     * the codeEgtesadi field goes to setCodeEgtesadi, with the same null checks.
     */
    public final androidx.databinding.InverseBindingListener codeEgtesadiListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mCodeEgtesadi);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setCodeEgtesadi(newValue);
                    }
                }
            }
        }
    };
    /**
     * the only listener that converts its text: the text must parse as a long for setCode to
     * receive a new number.
     */
    public final androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mCode);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        // keeps the current code when the text is not a number
                        long oldValue = viewModelTarafHD.getCode();
                        try {
                            // "42" gives 42 and "-7" gives -7, while "", " 42", "4x", a value past
                            // Long.MAX_VALUE such as "9223372036854775808", or a null text all
                            // throw NumberFormatException and leave oldValue at getCode().
                            oldValue = Long.parseLong(newValue);
                        } catch (NumberFormatException ignored) {
                        }
                        // setCode is called on every edit, even when the code is unchanged, so the
                        // stored value is always written back.
                        viewModelTarafHD.setCode(oldValue);
                    }
                }
            }
        }
    };
    /**
     * the email field goes to setEmail.
     */
    public final androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mEmail);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setEmail(newValue);
                    }
                }
            }
        }
    };
    /**
     * the mobile field goes to setMobileNo.
     */
    public final androidx.databinding.InverseBindingListener mobileListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mMobile);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setMobileNo(newValue);
                    }
                }
            }
        }
    };
    /**
     * the name field goes to setName.
     */
    public final androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mName);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setName(newValue);
                    }
                }
            }
        }
    };
    /**
     * the codeMelli field goes to setCodeMelli.
     */
    public final androidx.databinding.InverseBindingListener codeMelliListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mCodeMelli);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setCodeMelli(newValue);
                    }
                }
            }
        }
    };
    /**
     * the codePosti field goes to setCodePosti.
     */
    public final androidx.databinding.InverseBindingListener codePostiListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mCodePosti);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setCodePosti(newValue);
                    }
                }
            }
        }
    };
    /**
     * the description field goes to setTozihat.
     */
    public final androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mDescription);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setTozihat(newValue);
                    }
                }
            }
        }
    };
    /**
     * the telPhone field goes to setTelPhone; no listener exists for edtGroupName, so the group
     * name shown there never flows back into TarafH.
     */
    public final androidx.databinding.InverseBindingListener telPhoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = BindingAdapters.getTextString(mTelPhone);
            
            if (viewModel !=null) {
                LiveData viewModelTarafH = viewModel.getTarafH();
                
                if (viewModelTarafH != null) {
                    TarafH viewModelTarafHD = (TarafH) viewModelTarafH.getValue();
                    
                    if (viewModelTarafHD != null) {
                        viewModelTarafHD.setTelPhone(newValue);
                    }
                }
            }
        }
    };
    // bit 0: tarafH changed, bit 1: a new view model was set, bit 2: listeners still to be attached
    public long mDirtyFlags = -1L;

    static {
        // slots 16 to 50; the highest, 50, is why the public constructor asks mapBindings for 51
        // slots, and this static block runs at class load, before any constructor reads
        // viewIndices.
        viewIndices.put(R.id.toolbar, 16);
        viewIndices.put(R.id.back, 17);
        viewIndices.put(R.id.title, 18);
        viewIndices.put(R.id.notifications, 19);
        viewIndices.put(R.id.help, 20);
        viewIndices.put(R.id.add_image_layout, 21);
        viewIndices.put(R.id.image_layout, 22);
        viewIndices.put(R.id.image, 23);
        viewIndices.put(R.id.change_image, 24);
        viewIndices.put(R.id.delete_image, 25);
        viewIndices.put(R.id.card, 26);
        viewIndices.put(R.id.txt_real, 27);
        viewIndices.put(R.id.real_checkmark, 28);
        viewIndices.put(R.id.txt_legal, 29);
        viewIndices.put(R.id.legal_checkmark, 30);
        viewIndices.put(R.id.lay_id, 31);
        viewIndices.put(R.id.lay_group, 32);
        viewIndices.put(R.id.lay_name, 33);
        viewIndices.put(R.id.general_definition_character_mobile_lay, 34);
        viewIndices.put(R.id.general_definition_character_economic_lay, 35);
        viewIndices.put(R.id.card_financial, 36);
        viewIndices.put(R.id.activity_general_definition_character_financial_txt_title, 37);
        viewIndices.put(R.id.txt_checkbox_error, 38);
        viewIndices.put(R.id.card_optional_specifications, 39);
        viewIndices.put(R.id.txt_optional_specifications_title, 40);
        viewIndices.put(R.id.lay_national_code, 41);
        viewIndices.put(R.id.general_definition_character_tel_lay, 42);
        viewIndices.put(R.id.general_definition_character_mail_lay, 43);
        viewIndices.put(R.id.lay_postal_code, 44);
        viewIndices.put(R.id.edt_province, 45);
        viewIndices.put(R.id.lay_city, 46);
        viewIndices.put(R.id.edt_city, 47);
        viewIndices.put(R.id.bottom_bar, 48);
        viewIndices.put(R.id.save, 49);
        viewIndices.put(R.id.cancel, 50);
    }

    /**
     * collects the layout's views into a 51-slot array; slots from 16 up come from the ids in
     * viewIndices, the lower slots hold the bound widgets, and slot 0 holds the root
     * ConstraintLayout.
     */
    public TarafFormBinding(View root) {
        this(root, mapBindings(null, root, 51, null, viewIndices));
    }

    /**
     * local references to the bound widgets, copied from base class fields after super returns;
     * executeBindings and the listeners use only these.
     */
    private final MaterialCheckBox mCustomerCheck;
    private final MaterialCheckBox mPersonelCheck;
    private final MaterialCheckBox mSupplierCheck;
    private final MaterialCheckBox mSellerCheck;
    private final TextInputEditText mAddress;
    private final TextInputEditText mCodeEgtesadi;
    /**
     * edtGroupName receives a value in executeBindings but gets no listener, so in this binding it
     * only displays.
     */
    private final TextInputEditText edtGroupName;
    private final TextInputEditText mCode;
    private final TextInputEditText mEmail;
    private final TextInputEditText mMobile;
    private final TextInputEditText mName;
    private final TextInputEditText mCodeMelli;
    private final TextInputEditText mCodePosti;
    private final TextInputEditText mDescription;
    private final TextInputEditText mTelPhone;

    /**
     * private, so it is reached only through the public constructor that builds the bindings
     * array; each cast must match the view type at that slot, or construction fails with
     * ClassCastException.
     */
    private TarafFormBinding(View root, Object[] bindings) {
        // the base constructor takes the views in its own parameter order, so the slot numbers,
        // not the local names, decide which view lands in which base field.
        super(root,
                (LinearLayout) bindings[21],
                (MaterialButton) bindings[17],
                (MaterialButton) bindings[50],
                (MaterialButton) bindings[24],
                (MaterialCheckBox) bindings[6],
                (MaterialCheckBox) bindings[8],
                (MaterialCheckBox) bindings[7],
                (MaterialCheckBox) bindings[9],
                (MaterialButton) bindings[25],
                (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[15],
                (TextInputEditText) bindings[11],
                (ShapeableImageView) bindings[23],
                (LinearLayout) bindings[22],
                (TextInputLayout) bindings[31],
                (RequiredTextInputLayout) bindings[33],
                (TextInputLayout) bindings[41],
                (ImageView) bindings[30],
                (ImageView) bindings[28],
                (MaterialButton) bindings[49],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[27]);
        // reads fields the base constructor has just set, so these assignments must stay after
        // super; the base field names are kept as they stand.
        this.mCustomerCheck = checkbox;
        this.mPersonelCheck = checkbox2;
        this.mSupplierCheck = checkbox3;
        this.mSellerCheck = checkbox4;
        this.mAddress = editTextForAcceptVolumeAmountDefine;
        this.mCodeEgtesadi = editTextForCharacterName;
        this.edtGroupName = editTextForNationalCode;
        this.mCode = editTextForPercent;
        this.mEmail = editTextForPriceListDefine;
        this.mMobile = editTextForPriceListDefine2;
        this.mName = editTextForSaleRate;
        this.mCodeMelli = editTextForVolumeAmountDefine;
        this.mCodePosti = editTextForWeightDefine;
        this.mDescription = edtTxtForNameTemp;
        this.mTelPhone = edtTxtForSecurityItemDefine;
        // clears the tags of the bound views, which mapBindings used to find them.
        this.mCustomerCheck.setTag(null);
        this.mPersonelCheck.setTag(null);
        this.mSupplierCheck.setTag(null);
        this.mSellerCheck.setTag(null);
        this.mAddress.setTag(null);
        this.mCodeEgtesadi.setTag(null);
        this.edtGroupName.setTag(null);
        this.mCode.setTag(null);
        this.mEmail.setTag(null);
        this.mMobile.setTag(null);
        this.mName.setTag(null);
        this.mCodeMelli.setTag(null);
        this.mCodePosti.setTag(null);
        this.mDescription.setTag(null);
        this.mTelPhone.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // stores this binding on the root view, so it can later be looked up from the root.
        setRootTag(root);
        // replaces the field's initial -1 (all bits set) with bit 2 alone, so the first
        // executeBindings both writes the current values (mask 7 includes 4) and attaches every
        // listener.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // schedules that first pass; if no view model has been set by then, the boxes are
        // unchecked and the fields get null text.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // flags are taken and cleared under the lock, so bits set while this pass runs stay for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DefineCharacterViewModel viewModel = this.viewModel;
        java.lang.String viewModelTarafHDEmail = null;
        boolean viewModelTarafHDIsSellerJavaLangObjectNull = false;
        java.lang.String viewModelTarafHDCodeMelli = null;
        boolean viewModelTarafHDIsPersonelJavaLangObjectNull = false;
        boolean viewModelTarafHDIsCustomerJavaLangObjectNull = false;
        java.lang.String viewModelTarafHDAddressTahvilKala = null;
        java.lang.String viewModelTarafHDTelPhone = null;
        java.lang.String viewModelTarafHDCodePosti = null;
        java.lang.String viewModelTarafHDName = null;
        java.lang.String viewModelTarafHDTozihat = null;
        java.lang.String viewModelTarafHDVGroupName = null;
        java.lang.String viewModelTarafHDMobileNo = null;
        java.lang.String viewModelTarafHDCodeEgtesadi = null;
        boolean viewModelTarafHDIsSupplierJavaLangObjectNull = false;
        java.lang.String viewModelTarafHDCodeViewModelTarafHDJavaLangStringEmpty = null;
        // 7 is bits 0, 1 and 2 (a new TarafH in the LiveData, a new view model, or the first pass
        // or invalidateAll); any of them rereads every field, since all come from the one TarafH.
        if ((dirtyFlags & 7L) != 0) {

                    MutableLiveData<TarafH> viewModelTarafH = null;
                    if (viewModel != null) {
                        viewModelTarafH = viewModel.getTarafH();
                    }

            // observes the current LiveData in slot 0, case 0 of onFieldChange; after a new view
            // model this moves the observer to that model's LiveData, and a null view model gives
            // null.
            updateLiveDataRegistration(0, viewModelTarafH);

                    TarafH viewModelTarafHD = null;
                    if (viewModelTarafH != null) {
                        viewModelTarafHD = viewModelTarafH.getValue();
                    }
                    Object viewModelTarafHDCode = null;
                    // with no TarafH the strings stay null and the four booleans stay false, so
                    // every field is cleared and every box unchecked.
                    if (viewModelTarafHD != null) {
                        viewModelTarafHDEmail = viewModelTarafHD.getEmail();
                        viewModelTarafHDIsSellerJavaLangObjectNull = viewModelTarafHD.getIsSeller();
                        viewModelTarafHDCodeMelli = viewModelTarafHD.getCodeMelli();
                        viewModelTarafHDIsPersonelJavaLangObjectNull = viewModelTarafHD.getIsPersonel();
                        viewModelTarafHDIsCustomerJavaLangObjectNull = viewModelTarafHD.getIsCustomer();
                        viewModelTarafHDAddressTahvilKala = viewModelTarafHD.getAddressTahvilKala();
                        viewModelTarafHDTelPhone = viewModelTarafHD.getTelPhone();
                        viewModelTarafHDCodePosti = viewModelTarafHD.getCodePosti();
                        viewModelTarafHDName = viewModelTarafHD.getName();
                        viewModelTarafHDTozihat = viewModelTarafHD.getTozihat();
                        viewModelTarafHDVGroupName = viewModelTarafHD.getV_GroupName();
                        // boxing the code into an Object lets the next step tell "no TarafH"
                        // (null) apart from a real code.
                        viewModelTarafHDCode = (Object) viewModelTarafHD.getCode();
                        viewModelTarafHDMobileNo = viewModelTarafHD.getMobileNo();
                        viewModelTarafHDCodeEgtesadi = viewModelTarafHD.getCodeEgtesadi();
                        viewModelTarafHDIsSupplierJavaLangObjectNull = viewModelTarafHD.getIsSupplier();
                    }

                    // a code of 42 becomes the text "42"; with no TarafH the text is null, not
                    // "0".
                    viewModelTarafHDCodeViewModelTarafHDJavaLangStringEmpty = viewModelTarafHDCode == null ? null : ("") + (viewModelTarafHDCode);

        }
        // uses the same mask as the reads, so every widget is rewritten whenever any reason bit is
        // set, including edtGroupName, which nothing reads back.
        if ((dirtyFlags & 7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mCustomerCheck, viewModelTarafHDIsCustomerJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.mPersonelCheck, viewModelTarafHDIsPersonelJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.mSupplierCheck, viewModelTarafHDIsSupplierJavaLangObjectNull);
            CompoundButtonBindingAdapter.setChecked(this.mSellerCheck, viewModelTarafHDIsSellerJavaLangObjectNull);
            BindingAdapters.setText(this.mAddress, viewModelTarafHDAddressTahvilKala);
            BindingAdapters.setText(this.mCodeEgtesadi, viewModelTarafHDCodeEgtesadi);
            BindingAdapters.setText(this.edtGroupName, viewModelTarafHDVGroupName);
            BindingAdapters.setText(this.mCode, viewModelTarafHDCodeViewModelTarafHDJavaLangStringEmpty);
            BindingAdapters.setText(this.mEmail, viewModelTarafHDEmail);
            BindingAdapters.setText(this.mMobile, viewModelTarafHDMobileNo);
            BindingAdapters.setText(this.mName, viewModelTarafHDName);
            BindingAdapters.setText(this.mCodeMelli, viewModelTarafHDCodeMelli);
            BindingAdapters.setText(this.mCodePosti, viewModelTarafHDCodePosti);
            BindingAdapters.setText(this.mDescription, viewModelTarafHDTozihat);
            BindingAdapters.setText(this.mTelPhone, viewModelTarafHDTelPhone);
        }
        // only bit 2, set by the constructor and invalidateAll, attaches listeners, and
        // setViewModel sets bit 1 only; that is enough because each listener looks up viewModel on
        // every change, and in the first pass the values above are written before any listener is
        // attached.
        if ((dirtyFlags & 4L) != 0) {

                // null is passed for the plain checked-change listener, so only the inverse
                // listener is installed on each box.
                CompoundButtonBindingAdapter.setListeners(this.mCustomerCheck, null, customerListener);
                CompoundButtonBindingAdapter.setListeners(this.mPersonelCheck, null, personelListener);
                CompoundButtonBindingAdapter.setListeners(this.mSupplierCheck, null, supplierListener);
                CompoundButtonBindingAdapter.setListeners(this.mSellerCheck, null, sellerListener);
                BindingAdapters.setTextWatcher(this.mAddress, addressListener);
                BindingAdapters.setTextWatcher(this.mCodeEgtesadi, codeEgtesadiListener);
                BindingAdapters.setTextWatcher(this.mCode, codeListener);
                BindingAdapters.setTextWatcher(this.mEmail, emailListener);
                BindingAdapters.setTextWatcher(this.mMobile, mobileListener);
                BindingAdapters.setTextWatcher(this.mName, nameListener);
                BindingAdapters.setTextWatcher(this.mCodeMelli, codeMelliListener);
                BindingAdapters.setTextWatcher(this.mCodePosti, codePostiListener);
                BindingAdapters.setTextWatcher(this.mDescription, descriptionListener);
                BindingAdapters.setTextWatcher(this.mTelPhone, telPhoneListener);
        }
    }

    /**
     * true while any of bits 0 to 2 is waiting for executeBindings; right after construction this
     * is bit 2 until the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // slot 0 is the only slot executeBindings registers; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTarafH((MutableLiveData<TarafH>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTarafH(MutableLiveData<TarafH> viewModelTarafH, int fieldId) {
        // LiveData observers report fieldId 0, so setting a new TarafH on the LiveData marks bit
        // 0, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DefineCharacterViewModel variable) {
        // the view model is stored before bit 1 is set, so the pass that follows reads the new
        // one; 12 is the id setVariable accepts.
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // assigns 4 instead of OR-ing it in, which drops pending bits 0 and 1; because 4 is inside
        // mask 7, all values are still rewritten, and the listeners are attached again.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // only id 12 binds; other ids return false, and a value that is not a
        // DefineCharacterViewModel fails the cast.
        if (12 == variableId) {
            setViewModel((DefineCharacterViewModel) variable);
            return true;
        }
        return false;
    }
}
