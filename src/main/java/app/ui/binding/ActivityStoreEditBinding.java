/*
 * Two-way binds a store-editing form to the Gn_CompanyInfo held in a StoreEditViewModel's
 * companyInfo LiveData. executeBindings copies the company's text fields into eight input fields
 * and shows either the no-logo or the logo layout, depending on whether a logo image exists. It
 * also passes the seal image to an AttachView as a Base64 string. Edits flow back through eight
 * InverseBindingListeners, one per input, attached as text watchers on the first pass, which write
 * the text straight into the current Gn_CompanyInfo. In the dirty mask, bit 0 is a companyInfo
 * emission, bit 1 a new view model and bit 2 a full rebind.
 */
package app.ui.binding;

import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import settings.viewmodel.StoreEditViewModel;

public final class ActivityStoreEditBinding extends AttachFormBinding {

    /**
     * Maps untagged view IDs to slots 12 to 29 of the array mapBindings fills. Slots 0 to 11 come
     * from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Each listener follows the same chain: it reads the view's text, then walks the view model,
     * the companyInfo LiveData and its current value. It stops quietly at the first null, so an
     * edit made before the view model or the data arrives is dropped.
     */
    public final androidx.databinding.InverseBindingListener addressEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.addressSherkat
            String AddressSherkat = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        // The value object is changed in place and setValue is not called. This
                        // write therefore notifies no LiveData observers, including this binding's
                        // slot 0.
                        viewModelCompanyInfoGetValue.setAddressSherkat(AddressSherkat);
                    }
                }
            }
        }
    };
    /**
     * Reads the economicCode view, the superclass's description field, and writes codeEghtesadi.
     */
    public final androidx.databinding.InverseBindingListener economicCodeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.codeEghtesadi
            String CodeEghtesadi = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(economicCode);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setCodeEghtesadi(CodeEghtesadi);
                    }
                }
            }
        }
    };
    /**
     * Reads email, alias of editStoreTelEt, and writes emailSherkat.
     */
    public final androidx.databinding.InverseBindingListener emailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.emailSherkat
            String EmailSherkat = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setEmailSherkat(EmailSherkat);
                    }
                }
            }
        }
    };
    /**
     * Reads nationalCode, alias of headerContactPhoneNumberEt, and writes codeMelli.
     */
    public final androidx.databinding.InverseBindingListener nationalCodeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.codeMelli
            String CodeMelli = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nationalCode);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setCodeMelli(CodeMelli);
                    }
                }
            }
        }
    };
    /**
     * Reads phoneNumber, alias of headerWorkHoursEt, and writes telNo.
     */
    public final androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.telNo
            String TelNo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setTelNo(TelNo);
                    }
                }
            }
        }
    };
    /**
     * Reads postalCode, alias of machineIpEt, and writes the company's postalCode.
     */
    public final androidx.databinding.InverseBindingListener postalCodeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.postalCode
            String PostalCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCode);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setPostalCode(PostalCode);
                    }
                }
            }
        }
    };
    /**
     * Reads software, alias of nationalCodeEt, and writes softWareName.
     */
    public final androidx.databinding.InverseBindingListener softwareEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.softWareName
            String SoftWareName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(software);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setSoftWareName(SoftWareName);
                    }
                }
            }
        }
    };
    /**
     * Reads website, alias of webSiteEt, and writes the URL through setURL.
     */
    public final androidx.databinding.InverseBindingListener websiteEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.companyInfo.uRL
            String URL1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(website);
            StoreEditViewModel viewModel = ActivityStoreEditBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = viewModel.getCompanyInfo();
                if (viewModelCompanyInfo != null) {
                    Gn_CompanyInfo viewModelCompanyInfoGetValue = viewModelCompanyInfo.getValue();
                    if (viewModelCompanyInfoGetValue != null) {
                        viewModelCompanyInfoGetValue.setURL(URL1);
                    }
                }
            }
        }
    };
    /**
     * Guarded by synchronized(this). The constructor and invalidateAll set it to 4, so the first
     * pass both fills the views and attaches the text watchers.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 12);
        VIEW_IDS.put(R.id.back, 13);
        VIEW_IDS.put(R.id.container, 14);
        VIEW_IDS.put(R.id.logo, 15);
        VIEW_IDS.put(R.id.change_logo, 16);
        VIEW_IDS.put(R.id.delete_logo, 17);
        VIEW_IDS.put(R.id.first_card, 18);
        VIEW_IDS.put(R.id.store_name_layout, 19);
        VIEW_IDS.put(R.id.national_code_layout, 20);
        VIEW_IDS.put(R.id.economic_code_layout, 21);
        VIEW_IDS.put(R.id.phone_number_layout, 22);
        VIEW_IDS.put(R.id.email_layout, 23);
        VIEW_IDS.put(R.id.website_layout, 24);
        VIEW_IDS.put(R.id.postal_code_layout, 25);
        VIEW_IDS.put(R.id.address_layout, 26);
        VIEW_IDS.put(R.id.bottom_buttons, 27);
        VIEW_IDS.put(R.id.submit, 28);
        VIEW_IDS.put(R.id.cancel, 29);
    }

    public ActivityStoreEditBinding(View view) {
        // 30 is one more than the highest VIEW_IDS slot, 29, so every mapped view fits.
        this(view, mapBindings(null, view, 30, null, VIEW_IDS));
    }

    /**
     * Private aliases for superclass fields with unrelated names, assigned in the constructor; for
     * example, address is bankNameEt and phoneNumber is headerWorkHoursEt. A change to either side
     * must keep the pairs matched.
     */
    private final LinearLayout noLogoLayout;

    private final TextInputEditText address;

    private final TextInputEditText economicCode;

    private final ConstraintLayout logoLayout;

    private final TextInputEditText email;

    private final TextInputEditText nationalCode;

    private final TextInputEditText phoneNumber;

    private final TextInputEditText postalCode;

    /**
     * executeBindings gives it the seal as a Base64 string, or null when there is no seal.
     */
    private final AttachView seal;

    private final TextInputEditText software;

    private final TextInputEditText website;


    private ActivityStoreEditBinding(View view, Object[] objects) {
        // Superclass fields receive the mapped views in the order AttachFormBinding's constructor
        // takes them. Each cast throws ClassCastException if the layout holds a different view
        // type in that slot.
        super(view, (LinearLayout) objects[1], (TextInputEditText) objects[10], (MaterialButton) objects[13], (MaterialButton) objects[29], (MaterialButton) objects[16], (MaterialButton) objects[17], (TextInputEditText) objects[5], (ConstraintLayout) objects[2], (TextInputEditText) objects[7], (ShapeableImageView) objects[15], (TextInputEditText) objects[4], (TextInputEditText) objects[6], (TextInputEditText) objects[9], (AttachView) objects[11], (TextInputEditText) objects[3], (MaterialButton) objects[28], (TextInputEditText) objects[8]);
        // These slots are cast but not kept.
        TextInputLayout mboundView26 = (TextInputLayout) objects[26];;
        ConstraintLayout mboundView27 = (ConstraintLayout) objects[27];
        LinearLayout mboundView14 = (LinearLayout) objects[14];
        TextInputLayout mboundView21 = (TextInputLayout) objects[21];
        MaterialCardView mboundView18 = (MaterialCardView) objects[18];
        TextInputLayout mboundView23 = (TextInputLayout) objects[23];
        TextInputLayout mboundView20 = (TextInputLayout) objects[20];
        TextInputLayout mboundView22 = (TextInputLayout) objects[22];
        TextInputLayout mboundView25 = (TextInputLayout) objects[25];
        TextInputLayout mboundView19 = (TextInputLayout) objects[19];
        ConstraintLayout mboundView12 = (ConstraintLayout) objects[12];
        TextInputLayout mboundView24 = (TextInputLayout) objects[24];
        ConstraintLayout mboundView0 = (ConstraintLayout) objects[0];
        // Binding tags are cleared from the root and from every kept view once mapping is done.
        mboundView0.setTag(null);
        this.noLogoLayout = bankAddress;
        this.address = bankNameEt;
        this.economicCode = description;
        this.logoLayout = editStoreRoot;
        this.email = editStoreTelEt;
        this.nationalCode = headerContactPhoneNumberEt;
        this.phoneNumber = headerWorkHoursEt;
        this.postalCode = machineIpEt;
        this.seal = multiImageSelector;
        this.software = nationalCodeEt;
        this.website = webSiteEt;
        this.noLogoLayout.setTag(null);
        this.address.setTag(null);
        this.economicCode.setTag(null);
        this.logoLayout.setTag(null);
        this.email.setTag(null);
        this.nationalCode.setTag(null);
        this.phoneNumber.setTag(null);
        this.postalCode.setTag(null);
        this.seal.setTag(null);
        this.software.setTag(null);
        this.website.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 alone passes both tests: 4 & 0x7 starts the data pass and 4 & 0x4 the watcher
            // pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, for companyInfo, is ever registered. Other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCompanyInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCompanyInfo(androidx.lifecycle.MutableLiveData viewModelCompanyInfo, int fieldId) {
        // fieldId 0 means the LiveData emitted a new value. Bit 0 re-reads every field but does
        // not reattach the watchers.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= (1L << 0);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The mask is taken and zeroed under the lock, so a change that arrives during binding
        // lands in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCompanyInfoSealImageString = null;
        byte[] viewModelCompanyInfoSealImage = null;
        String viewModelCompanyInfoEmailSherkat = null;
        boolean viewModelCompanyInfoSealImageNotNull = false;
        byte[] viewModelCompanyInfoGetLogoImage = null;
        String viewModelCompanyInfoCodeMelli = null;
        String viewModelCompanyInfoSoftWareName = null;
        String viewModelCompanyInfoURL = null;
        String viewModelCompanyInfoTelNo = null;
        String viewModelCompanyInfoPostalCode = null;
        String viewModelCompanyInfoCodeEghtesadi = null;
        String viewModelCompanyInfoAddressSherkat = null;
        int noLogoVisibility = 0;
        int logoVisibility = 0;
        StoreEditViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> viewModelCompanyInfo = null;
        Gn_CompanyInfo viewModelCompanyInfoValue = null;

        // Any of bits 0, 1 or 2 re-reads companyInfo. Every value stays null, false or 0 when the
        // view model, the LiveData or its value is null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.companyInfo
                    viewModelCompanyInfo = viewModel.getCompanyInfo();
                }
                // Passing null clears an earlier registration, so a replaced view model's LiveData
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelCompanyInfo);


                if (viewModelCompanyInfo != null) {
                    // read the current value of viewModel.companyInfo
                    viewModelCompanyInfoValue = viewModelCompanyInfo.getValue();
                }


                // All ten getters are read in one go. With no value, every text field is set to
                // null and both image checks see null.
                if (viewModelCompanyInfoValue != null) {
                    viewModelCompanyInfoEmailSherkat = viewModelCompanyInfoValue.getEmailSherkat();
                    viewModelCompanyInfoCodeMelli = viewModelCompanyInfoValue.getCodeMelli();
                    viewModelCompanyInfoGetLogoImage = viewModelCompanyInfoValue.getLogoImage();
                    viewModelCompanyInfoTelNo = viewModelCompanyInfoValue.getTelNo();
                    viewModelCompanyInfoURL = viewModelCompanyInfoValue.getURL();
                    viewModelCompanyInfoPostalCode = viewModelCompanyInfoValue.getPostalCode();
                    viewModelCompanyInfoSealImage = viewModelCompanyInfoValue.getSealImage();
                    viewModelCompanyInfoAddressSherkat = viewModelCompanyInfoValue.getAddressSherkat();
                    viewModelCompanyInfoSoftWareName = viewModelCompanyInfoValue.getSoftWareName();
                    viewModelCompanyInfoCodeEghtesadi = viewModelCompanyInfoValue.getCodeEghtesadi();
                }


                // read viewModel.companyInfo.getLogoImage() == null
                boolean viewModelCompanyInfoLogoImageNull = viewModelCompanyInfoGetLogoImage == null;


                // read viewModel.companyInfo.getSealImage() != null
                viewModelCompanyInfoSealImageNotNull = viewModelCompanyInfoSealImage != null;
            // These bits go only into the local copy of the mask. Of the bits set here, only 0x100
            // is tested later.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCompanyInfoLogoImageNull) {
                        dirtyFlags |= 80L;
                }
                else {
                        dirtyFlags |= 40L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // A non-null seal sets 0x100, which enables the Base64 step below. A null seal
                // sets 0x80, which nothing later reads.
                if(viewModelCompanyInfoSealImageNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.companyInfo.getLogoImage() == null ? View.VISIBLE : View.GONE
                noLogoVisibility = viewModelCompanyInfoLogoImageNull ? 0 : 8;

                // read viewModel.companyInfo.getLogoImage() == null ? View.GONE : View.VISIBLE
                logoVisibility = viewModelCompanyInfoLogoImageNull ? 8 : 0;
        }
        // Runs only when a seal exists. Base64.DEFAULT output contains line breaks, and
        // setImageData receives the string as it is.
        if ((dirtyFlags & 0x100L) != 0) {
                // read Base64.encodeToString(viewModel.companyInfo.getSealImage(), Base64.DEFAULT)
                viewModelCompanyInfoSealImageString = Base64.encodeToString(viewModelCompanyInfoSealImage, Base64.DEFAULT);
        }
        // All views are rewritten together, because the whole Gn_CompanyInfo is one LiveData value
        // and any field may have changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.noLogoLayout.setVisibility(noLogoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(address, viewModelCompanyInfoAddressSherkat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(economicCode, viewModelCompanyInfoCodeEghtesadi);
            this.logoLayout.setVisibility(logoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(email, viewModelCompanyInfoEmailSherkat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nationalCode, viewModelCompanyInfoCodeMelli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneNumber, viewModelCompanyInfoTelNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(postalCode, viewModelCompanyInfoPostalCode);
            // Passes null when the seal is null, because the Base64 string was not computed on
            // that path.
            this.seal.setImageData(viewModelCompanyInfoSealImageNotNull ? viewModelCompanyInfoSealImageString : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(software, viewModelCompanyInfoSoftWareName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(website, viewModelCompanyInfoURL);
        }
        // Only the constructor and invalidateAll set bit 2. The watchers are therefore attached on
        // the first pass and after each invalidateAll, never on data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // Inverse of viewModel.companyInfo.addressSherkat
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(address, null, null, null, addressEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.codeEghtesadi
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(economicCode, null, null, null, economicCodeEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.emailSherkat
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(email, null, null, null, emailEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.codeMelli
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nationalCode, null, null, null, nationalCodeEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.telNo
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneNumber, null, null, null, phoneEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.postalCode
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(postalCode, null, null, null, postalCodeEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.softWareName
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(software, null, null, null, softwareEditandroidTextAttrChanged);
            // Inverse of viewModel.companyInfo.uRL
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(website, null, null, null, websiteEditandroidTextAttrChanged);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(StoreEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 2 & 0x7 is nonzero, so the next pass re-registers and re-reads companyInfo. 2 & 0x4
            // is zero, so the watchers are not reattached.
            dirtyFlags |= (1L << 1);
        }
        // 12 is the variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is handled. A value of another type makes the cast throw ClassCastException.
        if (12 == variableId) {
            setViewModel((StoreEditViewModel) variable);
            return true;
        }
        return false;
    }
}
