/*
 * Holds typed references to a list screen's views, together with the ListViewModel it binds. These
 * are a search field, two toolbars, a save button, and a RecyclerView with its header, body and
 * footer. The constructor stores each view in a primary field and points alias fields at some of
 * them, giving up to three names for one view. getViewModel returns whatever was last stored in
 * mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ListViewModel;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSrcIcon;

  @NonNull
  public final TextView searchHints;

  @NonNull
  public final TextInputEditText searchTxt;
  public final TextInputEditText edtSearch;

  @NonNull
  public final AppCompatImageView searchTxtClose;
  /**
   * Holds the same AppCompatImageView as searchTxtClose, so it is not a separate view.
   */
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayoutCompat toolbarLeft;

  @NonNull
  public final LinearLayoutCompat toolbarRightMenu;

  @NonNull
  public final Button tvSaveList;

  @NonNull
  public final RecyclerView vendorList;
  /**
   * itemList and rvProducts both refer to the vendorList RecyclerView, so setting an adapter or
   * layout manager through any of the three names affects the one list.
   */
  public final RecyclerView itemList;
  public final RecyclerView rvProducts;

  @NonNull
  public final RelativeLayout vendorListBody;

  @NonNull
  public final LinearLayout vendorListFooter;
  /**
   * btnAddToCart and shopProductRegisterLinear are both the vendorListFooter LinearLayout.
   */
  public final LinearLayout btnAddToCart;
  public final LinearLayout shopProductRegisterLinear;

  @NonNull
  public final ConstraintLayout vendorListHeader;

  public ListViewModel mViewModel;

  public ListScreenBinding(@NonNull View _root, @NonNull ImageView ivSrcIcon, @NonNull TextView searchHints,
      @NonNull TextInputEditText searchTxt, @NonNull AppCompatImageView searchTxtClose,
      @NonNull LinearLayoutCompat toolbarLeft, @NonNull LinearLayoutCompat toolbarRightMenu,
      @NonNull Button tvSaveList, @NonNull RecyclerView vendorList,
      @NonNull RelativeLayout vendorListBody, @NonNull LinearLayout vendorListFooter,
      @NonNull ConstraintLayout vendorListHeader) {
    // Passes no binding component and reserves 2 observable local field slots in the base class.
    super(null, _root, 2);
    this.ivSrcIcon = ivSrcIcon;
    this.searchHints = searchHints;
    this.searchTxt = searchTxt;
    this.edtSearch = searchTxt;
    this.searchTxtClose = searchTxtClose;
    this.btnBack = searchTxtClose;
    this.toolbarLeft = toolbarLeft;
    this.toolbarRightMenu = toolbarRightMenu;
    this.tvSaveList = tvSaveList;
    this.vendorList = vendorList;
    this.itemList = vendorList;
    this.rvProducts = vendorList;
    this.vendorListBody = vendorListBody;
    this.vendorListFooter = vendorListFooter;
    this.btnAddToCart = vendorListFooter;
    this.shopProductRegisterLinear = vendorListFooter;
    this.vendorListHeader = vendorListHeader;
  }

  /**
   * Returns null until setViewModel or a direct write to mViewModel has stored a value.
   */
  public ListViewModel getViewModel() {

      return mViewModel;

  }


  public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
