/*
 * Declares the views of a product definition form as public final fields, with a slot for a
 * ProductDefineActivityViewModel. The constructor takes 22 views and assigns many of them to two
 * or three fields each, so several names refer to one view object. Only categoryField is looked up
 * separately, by id from the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.store.viewmodel.ProductDefineActivityViewModel;

public abstract class ProductDefineBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public final LinearLayout addImage;

  public final MaterialButton saveButton;

  public final MaterialButton btnTreasury;

  public final MaterialButton cancelButton;

  public final MaterialButton btnBarcode;

  public final MaterialAutoCompleteTextView typeDropdown;

  public final MaterialButton addButton;

  public final MaterialButton btnAddPos;

  public final MaterialButton deleteButton;

  public final MaterialButton btnSavePos;

  public final TextInputEditText nameInput;

  public final TextInputEditText edtBuyPrice;

  public final TextInputEditText etName;

  public final TextInputEditText mobileInput;

  public final MaterialAutoCompleteTextView phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText codePostiInput;

  public final TextInputEditText nationalCodeInput;

  public final TextInputEditText nationalIdInput;

  public final TextInputEditText economyCodeInput;

  public final TextInputEditText economicCodeInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText edtEshopPrice;

  public final TextInputEditText etCode;

  public final MaterialAutoCompleteTextView statusDropdown;

  public final ShapeableImageView avatarImage;

  public final ShapeableImageView productImage;

  public final TextInputLayout nameLayout;

  public final TextInputLayout btnCategory;

  public final TextInputLayout mobileLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout btnGroup;

  public final TextInputLayout addressLayout;

  public final TextInputLayout codePostiLayout;

  public final TextInputLayout btnUnit;

  public final TextInputLayout nationalCodeLayout;

  public final TextInputLayout nationalIdLayout;

  public final TextInputLayout tilCode;

  public final LinearLayout extraLayout;

  public final LinearLayout productImageLayout;

  public final MaterialButton extraButton;

  public final MaterialButton btnSubmit;
  public final TextInputLayout chooseUnitButton;
  public final MaterialAutoCompleteTextView categoryField;

  /**
   * Not assigned by the constructor, so it is null until something sets it.
   */
  public ProductDefineActivityViewModel viewModel;

  public ProductDefineBinding(View _root,
      LinearLayout rootLayout, MaterialButton saveButton, MaterialButton cancelButton,
      MaterialAutoCompleteTextView typeDropdown, MaterialButton addButton,
      MaterialButton deleteButton, TextInputEditText nameInput, TextInputEditText mobileInput,
      TextInputEditText addressInput, TextInputEditText codePostiInput,
      TextInputEditText nationalCodeInput, TextInputEditText economyCodeInput,
      TextInputEditText emailInput, MaterialAutoCompleteTextView statusDropdown,
      ShapeableImageView avatarImage, TextInputLayout nameLayout, TextInputLayout mobileLayout,
      TextInputLayout addressLayout, TextInputLayout codePostiLayout,
      TextInputLayout nationalCodeLayout,
      LinearLayout extraLayout, MaterialButton extraButton) {
    // The 4 reserves four observable fields for change tracking.
    super(null, _root, 4);
    // Aliases share one view, so a listener or text set through one name is seen through the
    // others. For example, nameInput, edtBuyPrice and etName are one field, and emailInput,
    // edtEshopPrice and etCode are another. Swapping one constructor argument changes every alias
    // fed by it.
    this.rootLayout = rootLayout;
    this.addImage = rootLayout;
    this.saveButton = saveButton;
    this.btnTreasury = saveButton;
    this.cancelButton = cancelButton;
    this.btnBarcode = cancelButton;
    this.typeDropdown = typeDropdown;
    this.addButton = addButton;
    this.btnAddPos = addButton;
    this.deleteButton = deleteButton;
    this.btnSavePos = deleteButton;
    this.nameInput = nameInput;
    this.edtBuyPrice = nameInput;
    this.etName = nameInput;
    this.mobileInput = mobileInput;
    // phoneInput is not a separate view: it is assigned the statusDropdown argument, which is why
    // both share the MaterialAutoCompleteTextView type.
    this.phoneInput = statusDropdown;
    this.addressInput = addressInput;
    this.codePostiInput = codePostiInput;
    this.nationalCodeInput = nationalCodeInput;
    this.nationalIdInput = nationalCodeInput;
    this.economyCodeInput = economyCodeInput;
    this.economicCodeInput = economyCodeInput;
    this.emailInput = emailInput;
    this.edtEshopPrice = emailInput;
    this.etCode = emailInput;
    this.statusDropdown = statusDropdown;
    this.avatarImage = avatarImage;
    this.productImage = avatarImage;
    this.nameLayout = nameLayout;
    this.btnCategory = nameLayout;
    this.mobileLayout = mobileLayout;
    this.phoneLayout = mobileLayout;
    // mobileLayout feeds three names, including phoneLayout and btnGroup.
    this.btnGroup = mobileLayout;
    this.addressLayout = addressLayout;
    this.codePostiLayout = codePostiLayout;
    // codePostiLayout feeds btnUnit here and chooseUnitButton further down.
    this.btnUnit = codePostiLayout;
    this.nationalCodeLayout = nationalCodeLayout;
    this.nationalIdLayout = nationalCodeLayout;
    // nationalCodeLayout feeds nationalIdLayout and tilCode, just as nationalCodeInput feeds
    // nationalIdInput above.
    this.tilCode = nationalCodeLayout;
    this.extraLayout = extraLayout;
    this.productImageLayout = extraLayout;
    this.extraButton = extraButton;
    this.btnSubmit = extraButton;
    // Assigned apart from its sibling alias btnUnit, but it holds the same TextInputLayout.
    this.chooseUnitButton = codePostiLayout;
    // Unlike every other field, this one is found by id in the inflated root rather than passed
    // in. findViewById returns null when the layout has no view with that id. The assignment
    // compiles without a cast because findViewById has a generic return type.
    this.categoryField = _root.findViewById(com.cyridex.sefaro.R.id.edt_category);
  }

  /**
   * Abstract, so the concrete binding decides how the view model is stored and when views rebind.
   */
  public abstract void setViewModel(ProductDefineActivityViewModel viewModel);
}
