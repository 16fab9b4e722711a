/*
 * Exposes typed references to the views of an invoice entry form, plus the ListViewModel bound to
 * it, for a concrete subclass that implements setViewModel. The constructor takes one argument per
 * view and fills a primary field from each. It then points extra alias fields at many of those
 * same objects, so several names resolve to one widget. Aliases are not always declared beside
 * their source: labelOne, inputLayout, cancelButton and deleteButton sit at the end of the field
 * list. Views such as editWarehouse, imageView10, windowCtrl and wgrossTotal have no alias and are
 * reachable only by their primary name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks2.ListViewModel;
import com.cyridex.gheyasintegrated.component.RequiredTextInputLayout;
import com.cyridex.gheyasintegrated.util.legacy_tools.NotScrollRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InvoiceFormBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;
  public final ImageView backIcon;

  @NonNull
  public final MaterialButton btnDone;
  /**
   * Same button object as btnDone, so a listener or text set through either name acts on the one
   * button.
   */
  public final MaterialButton btnReset;

  @NonNull
  public final CardView cardView1;
  public final CardView cardOne;

  @NonNull
  public final CardView cardView2;
  public final CardView cardTwo;

  @NonNull
  public final TextInputEditText cmbRaisedBy;
  /**
   * The alias names of the text inputs do not follow their primary names: edtNo is cmbRaisedBy,
   * edtPrice is editDate, edtMobileNo is editReceiptNo, edtCustomer is editRefereshwNo,
   * edtCustomerLastName is editSamanWarehouse and edtName is editVendorName.
   */
  public final TextInputEditText edtNo;

  @NonNull
  public final TextInputEditText editDate;
  public final TextInputEditText edtPrice;

  @NonNull
  public final TextInputEditText editReceiptNo;
  public final TextInputEditText edtMobileNo;

  @NonNull
  public final TextInputEditText editRefereshwNo;
  public final TextInputEditText edtCustomer;

  @NonNull
  public final TextInputEditText editSamanWarehouse;
  public final TextInputEditText edtCustomerLastName;

  @NonNull
  public final TextInputEditText editVendorName;
  public final TextInputEditText edtName;

  /**
   * Has no alias field.
   */
  @NonNull
  public final TextInputEditText editWarehouse;

  @NonNull
  public final MaterialAutoCompleteTextView editWarehouseDef;
  /**
   * Same view as editWarehouseDef.
   */
  public final MaterialAutoCompleteTextView storeSelector;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layGharardad;
  /**
   * Same LinearLayout as layGharardad; laySamanWarehouse below has no alias.
   */
  public final LinearLayout infoDetails;

  @NonNull
  public final LinearLayout laySamanWarehouse;

  @NonNull
  public final ImageView logo;
  /**
   * logo and toolbar are aliased as infoMoreDetailsImg and infoMoreDetailsText, which hold the
   * same ImageView and TextView.
   */
  public final ImageView infoMoreDetailsImg;

  @NonNull
  public final TextView toolbar;
  public final TextView infoMoreDetailsText;

  @NonNull
  public final RequiredTextInputLayout tvLayName;

  @NonNull
  public final TextInputLayout tvLayWarehouse;

  @NonNull
  public final ConstraintLayout viewGroup2;

  @NonNull
  public final LinearLayoutCompat viewGroup3;
  /**
   * Same LinearLayoutCompat as viewGroup3; likewise scrollView is viewGroup4 and bottomLayout is
   * vgBottom.
   */
  public final LinearLayoutCompat linRegisterFactor;

  @NonNull
  public final ScrollView viewGroup4;
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView viewVendorSearch;

  @NonNull
  public final TextView vendorItems;

  @NonNull
  public final NotScrollRecyclerView vendorItemsGridView;

  @NonNull
  public final ConstraintLayout vgBottom;
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextInputLayout vlayVendorName;
  /**
   * Same TextInputLayout as vlayVendorName.
   */
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialButton vsave;
  /**
   * Same button as vsave.
   */
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout windowCtrl;

  @NonNull
  public final MaterialButton vdeleteItem;
  /**
   * Same MaterialButton as vdeleteItem.
   */
  public final MaterialButton txtCashPayment;

  @NonNull
  public final MaterialButton vundoChanges;

  @NonNull
  public final MaterialButton vundoItem;

  @NonNull
  public final TextView warehouseHints;

  @NonNull
  public final MaterialTextView warehouseNameHint;

  @NonNull
  public final MaterialTextView warehouseWarehouseHint;
  /**
   * Same MaterialTextView as warehouseWarehouseHint.
   */
  public final MaterialTextView labelTwo;

  @NonNull
  public final TextView wgrossTotal;
  /**
   * Same MaterialTextView as warehouseNameHint. It is not wgrossTotal, declared just above, which
   * is a plain TextView with no alias.
   */
  public final MaterialTextView labelOne;
  /**
   * inputLayout is tvLayName, cancelButton is vundoItem and deleteButton is vundoChanges, so these
   * three add no views of their own.
   */
  public final RequiredTextInputLayout inputLayout;
  public final MaterialButton cancelButton;
  public final MaterialButton deleteButton;

  /**
   * Null until setViewModel stores a value; the field is public, so a direct write bypasses
   * setViewModel.
   */
  public ListViewModel mViewModel;

  public InvoiceFormBinding(@NonNull View _root, @NonNull ImageView btnBack, @NonNull MaterialButton btnDone,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull TextInputEditText cmbRaisedBy,
      @NonNull TextInputEditText editDate, @NonNull TextInputEditText editReceiptNo,
      @NonNull TextInputEditText editRefereshwNo, @NonNull TextInputEditText editSamanWarehouse,
      @NonNull TextInputEditText editVendorName, @NonNull TextInputEditText editWarehouse,
      @NonNull MaterialAutoCompleteTextView editWarehouseDef,
      @NonNull AppCompatImageView imageView10, @NonNull ImageView imageView3,
      @NonNull LinearLayout layGharardad, @NonNull LinearLayout laySamanWarehouse,
      @NonNull ImageView logo, @NonNull TextView toolbar,
      @NonNull RequiredTextInputLayout tvLayName, @NonNull TextInputLayout tvLayWarehouse,
      @NonNull ConstraintLayout viewGroup2, @NonNull LinearLayoutCompat viewGroup3,
      @NonNull ScrollView viewGroup4, @NonNull AppCompatImageView viewVendorSearch,
      @NonNull TextView vendorItems, @NonNull NotScrollRecyclerView vendorItemsGridView,
      @NonNull ConstraintLayout vgBottom, @NonNull TextInputLayout vlayVendorName,
      @NonNull MaterialButton vsave, @NonNull LinearLayout windowCtrl,
      @NonNull MaterialButton vdeleteItem, @NonNull MaterialButton vundoChanges,
      @NonNull MaterialButton vundoItem, @NonNull TextView warehouseHints,
      @NonNull MaterialTextView warehouseNameHint,
      @NonNull MaterialTextView warehouseWarehouseHint, @NonNull TextView wgrossTotal) {
    // Passes no binding component and 5 observable local field slots to the base class. The
    // assignments that follow only copy references into final fields, so their order has no
    // effect.
    super(null, _root, 5);
    this.btnBack = btnBack;
    this.backIcon = btnBack;
    this.btnDone = btnDone;
    this.btnReset = btnDone;
    this.cardView1 = cardView1;
    this.cardOne = cardView1;
    this.cardView2 = cardView2;
    this.cardTwo = cardView2;
    this.cmbRaisedBy = cmbRaisedBy;
    this.edtNo = cmbRaisedBy;
    this.editDate = editDate;
    this.edtPrice = editDate;
    this.editReceiptNo = editReceiptNo;
    this.edtMobileNo = editReceiptNo;
    this.editRefereshwNo = editRefereshwNo;
    this.edtCustomer = editRefereshwNo;
    this.editSamanWarehouse = editSamanWarehouse;
    this.edtCustomerLastName = editSamanWarehouse;
    this.editVendorName = editVendorName;
    this.edtName = editVendorName;
    this.editWarehouse = editWarehouse;
    this.editWarehouseDef = editWarehouseDef;
    this.storeSelector = editWarehouseDef;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.layGharardad = layGharardad;
    this.infoDetails = layGharardad;
    this.laySamanWarehouse = laySamanWarehouse;
    this.logo = logo;
    this.infoMoreDetailsImg = logo;
    this.toolbar = toolbar;
    this.infoMoreDetailsText = toolbar;
    this.tvLayName = tvLayName;
    this.tvLayWarehouse = tvLayWarehouse;
    this.viewGroup2 = viewGroup2;
    this.viewGroup3 = viewGroup3;
    this.linRegisterFactor = viewGroup3;
    this.viewGroup4 = viewGroup4;
    this.scrollView = viewGroup4;
    this.viewVendorSearch = viewVendorSearch;
    this.vendorItems = vendorItems;
    this.vendorItemsGridView = vendorItemsGridView;
    this.vgBottom = vgBottom;
    this.bottomLayout = vgBottom;
    this.vlayVendorName = vlayVendorName;
    this.secondInputLayout = vlayVendorName;
    this.vsave = vsave;
    this.submitButton = vsave;
    this.windowCtrl = windowCtrl;
    this.vdeleteItem = vdeleteItem;
    this.txtCashPayment = vdeleteItem;
    this.vundoChanges = vundoChanges;
    this.vundoItem = vundoItem;
    this.warehouseHints = warehouseHints;
    this.warehouseNameHint = warehouseNameHint;
    this.warehouseWarehouseHint = warehouseWarehouseHint;
    this.labelTwo = warehouseWarehouseHint;
    this.wgrossTotal = wgrossTotal;
    // labelOne is filled from warehouseNameHint, not from the wgrossTotal argument assigned just
    // before it.
    this.labelOne = warehouseNameHint;
    this.inputLayout = tvLayName;
    this.cancelButton = vundoItem;
    this.deleteButton = vundoChanges;
  }

  public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
