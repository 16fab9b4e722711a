/*
 * Abstract base for the character definition binding. It stores the views that a concrete subclass
 * passes in and exposes most of them under two or three field names. It also adds views found by
 * id on root and aliases of two text fields. The view model sits in a nullable field that the
 * abstract setViewModel is meant to fill.
 */
package app.ui.binding;

import com.cyridex.sefaro.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridex.gheyasintegrated.component.RequiredTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.character.viewmodel.DefineCharacterViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CharacterDefineBinding extends ViewDataBinding {
    public final View financialDialogButton;
    public final View financialSettingButton;
    public final TextInputLayout groupLayout;
    /**
     * Not a separate view: the constructor assigns editTextForNationalCode here, and
     * mediatorAmountInput receives editTextForSaleRate.
     */
    public final TextInputEditText accountBalanceInput;
    public final TextInputEditText mediatorAmountInput;


    public CharacterDefineBinding(
            @NonNull View root,
            @NonNull LinearLayout addInvoiceItemContainer,
            @NonNull MaterialButton addName,
            @NonNull MaterialButton addressDefinedItem,
            @NonNull MaterialButton adlItemName,
            @NonNull MaterialCheckBox checkbox,
            @NonNull MaterialCheckBox checkbox2,
            @NonNull MaterialCheckBox checkbox3,
            @NonNull MaterialCheckBox checkbox4,
            @NonNull MaterialButton clearNameTemp,
            @NonNull TextInputEditText editTextForAcceptVolumeAmountDefine,
            @NonNull TextInputEditText editTextForCharacterName,
            @NonNull TextInputEditText editTextForNationalCode,
            @NonNull TextInputEditText editTextForPercent,
            @NonNull TextInputEditText editTextForPriceListDefine,
            @NonNull TextInputEditText editTextForPriceListDefine2,
            @NonNull TextInputEditText editTextForSaleRate,
            @NonNull TextInputEditText editTextForVolumeAmountDefine,
            @NonNull TextInputEditText editTextForWeightDefine,
            @NonNull TextInputEditText edtTxtForNameTemp,
            @NonNull TextInputEditText edtTxtForSecurityItemDefine,
            @NonNull ShapeableImageView img,
            @NonNull LinearLayout linDetailedGroup,
            @NonNull TextInputLayout linearLayout,
            @NonNull RequiredTextInputLayout linearLayout9,
            @NonNull TextInputLayout linearLayout13,
            @NonNull ImageView mobileNum,
            @NonNull ImageView telNum,
            @NonNull MaterialButton textView,
            @NonNull LinearLayout textView2,
            @NonNull LinearLayout textView3) {
        // The third argument, 1, is the number of observable field slots that ViewDataBinding
        // reserves for this binding.
        super(null, root, 1);
        // Several parameters are stored under more than one name. Each alias holds the same
        // object, so a listener or property set through one name is seen through the others.
        this.addInvoiceItemContainer = addInvoiceItemContainer;
        this.addImageLayout = addInvoiceItemContainer;
        this.addName = addName;
        this.backButton = addName;
        this.addressDefinedItem = addressDefinedItem;
        this.adlItemName = adlItemName;
        this.fullImageButton = adlItemName;
        this.checkbox = checkbox;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.clearNameTemp = clearNameTemp;
        this.galleryButton = clearNameTemp;
        this.editTextForAcceptVolumeAmountDefine = editTextForAcceptVolumeAmountDefine;
        this.editTextForCharacterName = editTextForCharacterName;
        this.editTextForNationalCode = editTextForNationalCode;
        this.editTextForPercent = editTextForPercent;
        this.editTextForPriceListDefine = editTextForPriceListDefine;
        this.editTextForPriceListDefine2 = editTextForPriceListDefine2;
        this.editTextForSaleRate = editTextForSaleRate;
        this.editTextForVolumeAmountDefine = editTextForVolumeAmountDefine;
        this.editTextForWeightDefine = editTextForWeightDefine;
        this.edtTxtForNameTemp = edtTxtForNameTemp;
        this.edtTxtForSecurityItemDefine = edtTxtForSecurityItemDefine;
        this.img = img;
        this.imageView = img;
        this.characterImage = img;
        this.linDetailedGroup = linDetailedGroup;
        this.imageLayout = linDetailedGroup;
        this.linearLayout = linearLayout;
        this.linearLayout9 = linearLayout9;
        this.nameLayout = linearLayout9;
        this.contactLayout = linearLayout9;
        this.linearLayout13 = linearLayout13;
        this.nationalCodeLayout = linearLayout13;
        this.mobileNum = mobileNum;
        this.legalCheckmark = mobileNum;
        this.telNum = telNum;
        this.realCheckmark = telNum;
        this.textView = textView;
        this.saveButton = textView;
        this.textView2 = textView2;
        this.legalPersonButton = textView2;
        this.textView3 = textView3;
        this.realPersonButton = textView3;
        // findViewById returns null when the inflated layout lacks the id, so these three fields
        // can be null even though the passed views are non-null. financialSettingButton and
        // groupLayout both come from lay_group and are the same view.
        this.financialDialogButton = root.findViewById(R.id.card_financial);
        this.financialSettingButton = root.findViewById(R.id.lay_group);
        this.groupLayout = root.findViewById(R.id.lay_group);
        this.accountBalanceInput = editTextForNationalCode;
        this.mediatorAmountInput = editTextForSaleRate;
    }

    /**
     * Implemented by the concrete binding. The parameter is nullable, so callers may pass null.
     */
    public abstract void setViewModel(@Nullable DefineCharacterViewModel viewModel);

    @Nullable
    public DefineCharacterViewModel viewModel;

    @NonNull
    public final RequiredTextInputLayout linearLayout9;
    /**
     * nameLayout and contactLayout are the linearLayout9 object, so an error set on nameLayout
     * also shows through contactLayout.
     */
    public final RequiredTextInputLayout nameLayout;
    public final RequiredTextInputLayout contactLayout;

    @NonNull
    public final ImageView telNum;
    /**
     * realCheckmark is the telNum image.
     */
    public final ImageView realCheckmark;

    @NonNull
    public final MaterialCheckBox checkbox4;

    @NonNull
    public final MaterialCheckBox checkbox2;

    @NonNull
    public final TextInputEditText editTextForSaleRate;

    @NonNull
    public final TextInputEditText editTextForVolumeAmountDefine;

    @NonNull
    public final MaterialCheckBox checkbox3;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final TextInputEditText editTextForWeightDefine;

    @NonNull
    public final ImageView mobileNum;
    /**
     * legalCheckmark is the mobileNum image.
     */
    public final ImageView legalCheckmark;

    @NonNull
    public final TextInputEditText editTextForPriceListDefine2;

    @NonNull
    public final TextInputEditText editTextForPriceListDefine;

    @NonNull
    public final TextInputEditText edtTxtForSecurityItemDefine;

    @NonNull
    public final MaterialButton adlItemName;
    /**
     * fullImageButton is the adlItemName button.
     */
    public final MaterialButton fullImageButton;

    @NonNull
    public final TextInputEditText editTextForNationalCode;

    @NonNull
    public final LinearLayout textView2;
    /**
     * legalPersonButton is the textView2 container.
     */
    public final LinearLayout legalPersonButton;

    @NonNull
    public final TextInputEditText editTextForAcceptVolumeAmountDefine;

    @NonNull
    public final ShapeableImageView img;
    /**
     * imageView and characterImage are both the img view.
     */
    public final ShapeableImageView imageView;
    public final ShapeableImageView characterImage;

    @NonNull
    public final TextInputLayout linearLayout;

    @NonNull
    public final TextInputEditText editTextForPercent;

    @NonNull
    public final LinearLayout addInvoiceItemContainer;
    /**
     * addImageLayout is the addInvoiceItemContainer layout.
     */
    public final LinearLayout addImageLayout;

    @NonNull
    public final MaterialButton addName;
    /**
     * backButton is the addName button, so a click listener set through either name replaces one
     * set through the other.
     */
    public final MaterialButton backButton;

    @NonNull
    public final LinearLayout linDetailedGroup;
    /**
     * imageLayout is the linDetailedGroup layout.
     */
    public final LinearLayout imageLayout;

    @NonNull
    public final TextInputLayout linearLayout13;
    /**
     * nationalCodeLayout is linearLayout13.
     */
    public final TextInputLayout nationalCodeLayout;

    @NonNull
    public final MaterialButton textView;
    /**
     * saveButton is the textView button.
     */
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton clearNameTemp;
    /**
     * galleryButton is the clearNameTemp button.
     */
    public final MaterialButton galleryButton;

    @NonNull
    public final TextInputEditText edtTxtForNameTemp;

    @NonNull
    public final LinearLayout textView3;
    /**
     * realPersonButton is the textView3 container.
     */
    public final LinearLayout realPersonButton;

    @NonNull
    public final MaterialButton addressDefinedItem;

    @NonNull
    public final TextInputEditText editTextForCharacterName;
}
