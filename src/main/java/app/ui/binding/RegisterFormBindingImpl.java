/*
 * Binds a registration form to a LandingViewModel in both directions. executeBindings copies the
 * telephone number and user name from userLiveData into etPhone and etUserName. It also copies the
 * software name and email from companyLiveData into etCompanyName and etEmail. Four listener
 * classes copy each field's text back into the object the matching LiveData holds. mDirtyFlags
 * records pending work: 0x1 for a userLiveData change, 0x2 for a companyLiveData change, 0x4 for a
 * new view model, and 0x8 for a full rebind that also attaches the text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridex.sefaro.R;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;

public final class RegisterFormBindingImpl extends RegisterFormBinding {

  /**
   * Maps layout ids that carry no binding expression to slots 5 to 11. Slot 0 is the root
   * ScrollView and slots 1 to 4 are the four bound text fields.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 5);
    sViewsWithIds.put(R.id.cardView2, 6);
    sViewsWithIds.put(R.id.lay_name, 7);
    sViewsWithIds.put(R.id.lay_phone, 8);
    sViewsWithIds.put(R.id.lay_email, 9);
    sViewsWithIds.put(R.id.lay_business, 10);
    sViewsWithIds.put(R.id.btn_register, 11);
  }

  /**
   * One listener per bound field; each is created in the constructor and attached by
   * executeBindings only when 0x8 is pending.
   */
  @NonNull
  public final CompanyNameListener companyNameListener;

  @NonNull
  public final CompanyEmailListener companyEmailListener;

  @NonNull
  public final UserPhoneListener userPhoneListener;

  @NonNull
  public final UserNameListener userNameListener;

  /**
   * Starts at -1L but is overwritten with 0x8 by the constructor before any binding runs.
   */
  public long mDirtyFlags = -1L;

  public RegisterFormBindingImpl(@NonNull View root) {
    // Allocates 12 slots, one past the highest index 11 in sViewsWithIds.
    this(root, mapBindings(null, root, 12, null, sViewsWithIds));
  }

  private RegisterFormBindingImpl(@NonNull View root, @NonNull Object[] bindings) {
    // Slots follow the base constructor's parameter order: 11 is btn_register, 4 becomes
    // etCompanyName, 3 etEmail, 2 etPhone, 1 etUserName, 7 lay_name and 8 lay_phone. Swapping two
    // casts of the same type would still compile but bind the wrong views.
    super(root, (com.google.android.material.button.MaterialButton) bindings[11], (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.cyridex.gheyasintegrated.component.RequiredTextInputLayout) bindings[7], (com.cyridex.gheyasintegrated.component.RequiredTextInputLayout) bindings[8]);
    this.companyNameListener = new CompanyNameListener();
    this.companyEmailListener = new CompanyEmailListener();
    this.userPhoneListener = new UserPhoneListener();
    this.userNameListener = new UserNameListener();
    // Clears the tags mapBindings read to find the bound fields and the root, before setRootTag
    // links this binding to root.
    this.etCompanyName.setTag(null);
    this.etEmail.setTag(null);
    this.etPhone.setTag(null);
    this.etUserName.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);

    synchronized(this) {
        // Marks a full rebind, so the first pass reads both LiveData objects, sets all four texts
        // and attaches the watchers.
        mDirtyFlags = 0x8;
    }
    requestRebind();
  }

  /**
   * True from construction, and after any set or change, until executeBindings clears the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setViewModel(@Nullable app.viewmodel.LandingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4;
    }
    // 12 is the id of the viewModel variable
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // viewModel.userLiveData changed as a whole
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1;
          }
          return true;
        }
        return false;
      case 1 :
        // viewModel.companyLiveData changed as a whole
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change arriving while views are written
    // sets new bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserTelNo = null;
    com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo ViewModelCompanyLiveDataGetValue = null;
    androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo> viewModelCompanyLiveData = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserName = null;
    androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers> viewModelUserLiveData = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueEmailSherkat = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueSoftWareName = null;
    com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers ViewModelUserLiveDataGetValue = null;
    app.viewmodel.LandingViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8 | 0x4 | 0x1. The user chain is re-read on a full rebind, a new view model or
        // a userLiveData change, but not for a company-only change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userLiveData
                    viewModelUserLiveData = viewModel.getUserLiveData();
                }
                // Registering null when there is no view model drops the subscription in slot 0.
                updateLiveDataRegistration(0, viewModelUserLiveData);


                if (viewModelUserLiveData != null) {
                    // read viewModel.userLiveData.getValue()
                    ViewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
                }


                // A null view model, LiveData or value leaves both user strings null.
                if (ViewModelUserLiveDataGetValue != null) {
                    // read viewModel.userLiveData.getValue().userTelNo
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserTelNo = ViewModelUserLiveDataGetValue.getUserTelNo();
                    // read viewModel.userLiveData.getValue().userName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserName = ViewModelUserLiveDataGetValue.getUserName();
                }
        }
        // 0xe is 0x8 | 0x4 | 0x2, the company counterpart of the user mask.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyLiveData
                    viewModelCompanyLiveData = viewModel.getCompanyLiveData();
                }
                updateLiveDataRegistration(1, viewModelCompanyLiveData);


                if (viewModelCompanyLiveData != null) {
                    // read viewModel.companyLiveData.getValue()
                    ViewModelCompanyLiveDataGetValue = viewModelCompanyLiveData.getValue();
                }


                if (ViewModelCompanyLiveDataGetValue != null) {
                    // read viewModel.companyLiveData.getValue().emailSherkat
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueEmailSherkat = ViewModelCompanyLiveDataGetValue.getEmailSherkat();
                    // read viewModel.companyLiveData.getValue().softWareName
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueSoftWareName = ViewModelCompanyLiveDataGetValue.getSoftWareName();
                }
        }
    }
    // Each write block uses the same mask as the read block that fills its strings, so a view is
    // written only in passes that read its values. Example: with flags 0x2, 0x2 & 0xe is 2 and 0x2
    // & 0xd is 0, so only etCompanyName and etEmail are updated.
    if ((dirtyFlags & 0xeL) != 0) {

        BindingAdapters.setTextIfChanged(this.etCompanyName, androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueSoftWareName);
        BindingAdapters.setTextIfChanged(this.etEmail, androidxDatabindingViewDataBindingSafeUnboxViewModelCompanyLiveDataGetValueEmailSherkat);
    }
    // Watchers are attached only when 0x8 is pending, which happens at construction and after
    // invalidateAll. They are not attached again after a setViewModel or a LiveData change.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingAdapters.setTextWatcher(this.etCompanyName, companyNameListener);
        BindingAdapters.setTextWatcher(this.etEmail, companyEmailListener);
        BindingAdapters.setTextWatcher(this.etPhone, userPhoneListener);
        BindingAdapters.setTextWatcher(this.etUserName, userNameListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        BindingAdapters.setTextIfChanged(this.etPhone, androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserTelNo);
        BindingAdapters.setTextIfChanged(this.etUserName, androidxDatabindingViewDataBindingSafeUnboxViewModelUserLiveDataGetValueUserName);
    }
  }
  // Listener Stub Implementations
  public class CompanyNameListener implements InverseBindingListener{
        /**
         * Reads etCompanyName's text and stores it with setSoftWareName on the company object
         * companyLiveData holds now. Nothing is written if the view model, the LiveData or its
         * value is null; the other three listeners follow the same steps.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.companyLiveData.getValue().softWareName
            //         is viewModel.companyLiveData.getValue().setSoftWareName(text)
            java.lang.String textAttrChanged1 = BindingAdapters.textOf(etCompanyName);
            // localize variables for thread safety
            // viewModel.companyLiveData.getValue()
            com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo ViewModelCompanyLiveDataGetValue = null;
            // viewModel.companyLiveData
            androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo> viewModelCompanyLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.LandingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyLiveData = viewModel.getCompanyLiveData();



                if (viewModelCompanyLiveData != null) {
                    // read viewModel.companyLiveData.getValue()
                    ViewModelCompanyLiveDataGetValue = viewModelCompanyLiveData.getValue();
                }


                if (ViewModelCompanyLiveDataGetValue != null) {
                    // read viewModel.companyLiveData.getValue() != null
                    // read viewModel.companyLiveData.getValue()
                    // read viewModel.companyLiveData.getValue().setSoftWareName(text)
                    ViewModelCompanyLiveDataGetValue.setSoftWareName(textAttrChanged1);
                }
            }
        }
    }
  public class CompanyEmailListener implements InverseBindingListener{
        /**
         * Writes etEmail's text into the current companyLiveData value with setEmailSherkat.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.companyLiveData.getValue().emailSherkat
            //         is viewModel.companyLiveData.getValue().setEmailSherkat(text)
            java.lang.String textAttrChanged1 = BindingAdapters.textOf(etEmail);
            // localize variables for thread safety
            // viewModel.companyLiveData.getValue()
            com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo ViewModelCompanyLiveDataGetValue = null;
            // viewModel.companyLiveData
            androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo> viewModelCompanyLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.LandingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyLiveData = viewModel.getCompanyLiveData();



                if (viewModelCompanyLiveData != null) {
                    // read viewModel.companyLiveData.getValue()
                    ViewModelCompanyLiveDataGetValue = viewModelCompanyLiveData.getValue();
                }


                if (ViewModelCompanyLiveDataGetValue != null) {
                    // read viewModel.companyLiveData.getValue() != null
                    // read viewModel.companyLiveData.getValue()
                    // read viewModel.companyLiveData.getValue().setEmailSherkat(text)
                    ViewModelCompanyLiveDataGetValue.setEmailSherkat(textAttrChanged1);
                }
            }
        }
    }
  public class UserPhoneListener implements InverseBindingListener{
        /**
         * Writes etPhone's text into the current userLiveData value with setUserTelNo.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.getValue().userTelNo
            //         is viewModel.userLiveData.getValue().setUserTelNo(text)
            java.lang.String textAttrChanged1 = BindingAdapters.textOf(etPhone);
            // localize variables for thread safety
            // viewModel.userLiveData.getValue()
            com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers ViewModelUserLiveDataGetValue = null;
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.LandingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.getUserLiveData();



                if (viewModelUserLiveData != null) {
                    // read viewModel.userLiveData.getValue()
                    ViewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
                }


                if (ViewModelUserLiveDataGetValue != null) {
                    // read viewModel.userLiveData.getValue() != null
                    // read viewModel.userLiveData.getValue()
                    // read viewModel.userLiveData.getValue().setUserTelNo(text)
                    ViewModelUserLiveDataGetValue.setUserTelNo(textAttrChanged1);
                }
            }
        }
    }
  public class UserNameListener implements InverseBindingListener{
        /**
         * Writes etUserName's text into the current userLiveData value with setUserName.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.userLiveData.getValue().userName
            //         is viewModel.userLiveData.getValue().setUserName(text)
            java.lang.String textAttrChanged1 = BindingAdapters.textOf(etUserName);
            // localize variables for thread safety
            // viewModel.userLiveData.getValue()
            com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers ViewModelUserLiveDataGetValue = null;
            // viewModel.userLiveData
            androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers> viewModelUserLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.LandingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserLiveData = viewModel.getUserLiveData();



                if (viewModelUserLiveData != null) {
                    // read viewModel.userLiveData.getValue()
                    ViewModelUserLiveDataGetValue = viewModelUserLiveData.getValue();
                }


                if (ViewModelUserLiveDataGetValue != null) {
                    // read viewModel.userLiveData.getValue() != null
                    // read viewModel.userLiveData.getValue()
                    // read viewModel.userLiveData.getValue().setUserName(text)
                    ViewModelUserLiveDataGetValue.setUserName(textAttrChanged1);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
