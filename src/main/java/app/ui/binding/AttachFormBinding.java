/*
 * Abstract binding base for a store-editing form layout. It holds final references to the form's
 * text inputs, buttons, images and attach views, plus two bound variables: a company-info model
 * and a StoreEditViewModel. A subclass passes the views through the constructor and implements
 * setViewModel. setCompanyInfo stores its model and then calls invalidateAll, so the next rebind
 * pass refreshes every binding expression. Four fields are second names for a view passed only
 * once, so both names reach the same widget instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

import settings.viewmodel.StoreEditViewModel;

public abstract class AttachFormBinding extends ViewDataBinding {
    /**
     * Public and writable directly, but assigning it this way schedules no rebind; only
     * setCompanyInfo does.
     */
    public com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo companyInfo;

    public com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
        // Marks every binding dirty rather than a single flag, so all expressions are recomputed
        // on the next pass, not only those that read companyInfo.
        invalidateAll();
    }

    /**
     * Stored only by the subclass's setViewModel; nothing in this class reads it.
     */
    public StoreEditViewModel viewModel;

    public final LinearLayout bankAddress;
    public final TextInputEditText bankNameEt;
    public final MaterialButton btnAddNewAudience;
    public final MaterialButton dashboardButton;
    public final MaterialButton btnDeleteBanner;
    public final MaterialButton btnEditBanner;
    public final MaterialButton btnSelectBanner;
    public final TextInputEditText description;

    public final ConstraintLayout editStoreRoot;
    public final TextInputEditText editStoreTelEt;
    public final ShapeableImageView header;
    public final ShapeableImageView logoView;
    public final TextInputEditText headerContactPhoneNumberEt;
    public final TextInputEditText headerWorkHoursEt;
    public final TextInputEditText machineIpEt;
    public final AttachView multiImageSelector;
    public final AttachView attachView;
    public final TextInputEditText nationalCodeEt;
    public final MaterialButton selectStoreLocationBtn;
    public final MaterialButton saveButton;
    public final TextInputEditText webSiteEt;

    public AttachFormBinding(View view, LinearLayout bankAddress, TextInputEditText bankNameEt, MaterialButton btnAddNewAudience,
                             MaterialButton btnDeleteBanner, MaterialButton btnEditBanner, MaterialButton btnSelectBanner, TextInputEditText description,
                             ConstraintLayout editStoreRoot, TextInputEditText editStoreTelEt, ShapeableImageView header, TextInputEditText headerContactPhoneNumberEt,
                             TextInputEditText headerWorkHoursEt, TextInputEditText machineIpEt, AttachView multiImageSelector, TextInputEditText nationalCodeEt,
                             MaterialButton selectStoreLocationBtn, TextInputEditText webSiteEt ) {

        // The arguments are no binding component, this root view, and one slot for observing a
        // local field.
        super(null, view, 1);

        this.bankAddress = bankAddress;
        this.bankNameEt = bankNameEt;
        this.btnAddNewAudience = btnAddNewAudience;
        // Holds the same button instance as btnAddNewAudience, so a listener set through either
        // name lands on one view.
        this.dashboardButton = btnAddNewAudience;
        this.btnDeleteBanner = btnDeleteBanner;
        this.btnEditBanner = btnEditBanner;
        this.btnSelectBanner = btnSelectBanner;
        this.description = description;

        this.editStoreRoot = editStoreRoot;
        this.editStoreTelEt = editStoreTelEt;
        this.header = header;
        // logoView and header refer to one ShapeableImageView.
        this.logoView = header;
        this.headerContactPhoneNumberEt = headerContactPhoneNumberEt;
        this.headerWorkHoursEt = headerWorkHoursEt;
        this.machineIpEt = machineIpEt;
        this.multiImageSelector = multiImageSelector;
        // attachView and multiImageSelector refer to one AttachView.
        this.attachView = multiImageSelector;
        this.nationalCodeEt = nationalCodeEt;
        this.selectStoreLocationBtn = selectStoreLocationBtn;
        // saveButton and selectStoreLocationBtn refer to one button instance.
        this.saveButton = selectStoreLocationBtn;
        this.webSiteEt = webSiteEt;
    }

    /**
     * An implementation must store the model and schedule a rebind for the new value to be shown.
     */
    public abstract void setViewModel(StoreEditViewModel viewModel);
}
