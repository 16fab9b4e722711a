package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.treasury.viewmodel.TreasuryAddArticleViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the add-article form's views and its TreasuryAddArticleViewModel; subclasses implement
 * setModel.
 */
public abstract class TreasuryAddArticleBinding extends ViewDataBinding {

  // variables
  public TreasuryAddArticleViewModel model;

  // views
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final MaterialButton fourthButton;

  public final MaterialButton fifthButton;

  public final ShimmerFrameLayout headerShimmer;

  public final MaterialButton editButton;

  public final ShimmerFrameLayout bodyShimmer;

  public final ShimmerFrameLayout footerShimmer;

  public final NestedScrollView scrollView;

  public final TextInputEditText nameInput;

  public final TextInputEditText phoneInput;

  public final AppCompatImageView avatarView;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final ShimmerFrameLayout listShimmer;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final RecyclerView chipList;

  public final RecyclerView tagList;

  public final MaterialButton saveButton;

  public final AutoCompleteTextView cityDropdown;

  public final TextInputLayout inputLayout;

  public final ImageView avatarImage;

  public final ShimmerFrameLayout shimmerRoot;

  public final MaterialTextView titleText;

  /**
   * The 26 views are positional and must come in exactly this order. Several share a type (seven
   * MaterialButtons, five ShimmerFrameLayouts, four RecyclerViews, two TextInputEditTexts, two
   * LinearLayouts), so a swapped pair still compiles but binds the wrong view.
   */
  public TreasuryAddArticleBinding(final View rootView, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton, final MaterialButton fifthButton, final ShimmerFrameLayout headerShimmer, final MaterialButton editButton, final ShimmerFrameLayout bodyShimmer, final ShimmerFrameLayout footerShimmer, final NestedScrollView scrollView, final TextInputEditText nameInput, final TextInputEditText phoneInput, final AppCompatImageView avatarView, final LinearLayout leftPanel, final LinearLayout rightPanel, final ShimmerFrameLayout listShimmer, final RecyclerView listView, final RecyclerView gridView, final RecyclerView chipList, final RecyclerView tagList, final MaterialButton saveButton, final AutoCompleteTextView cityDropdown, final TextInputLayout inputLayout, final ImageView avatarImage, final ShimmerFrameLayout shimmerRoot, final MaterialTextView titleText) {
    super(null, rootView, 8);

    // views
    this.firstButton = firstButton;

    this.secondButton = secondButton;

    this.thirdButton = thirdButton;

    this.fourthButton = fourthButton;

    this.fifthButton = fifthButton;

    this.headerShimmer = headerShimmer;

    this.editButton = editButton;

    this.bodyShimmer = bodyShimmer;

    this.footerShimmer = footerShimmer;

    this.scrollView = scrollView;

    this.nameInput = nameInput;

    this.phoneInput = phoneInput;

    this.avatarView = avatarView;

    this.leftPanel = leftPanel;

    this.rightPanel = rightPanel;

    this.listShimmer = listShimmer;

    this.listView = listView;

    this.gridView = gridView;

    this.chipList = chipList;

    this.tagList = tagList;

    this.saveButton = saveButton;

    this.cityDropdown = cityDropdown;

    this.inputLayout = inputLayout;

    this.avatarImage = avatarImage;

    this.shimmerRoot = shimmerRoot;

    this.titleText = titleText;
  }

  public abstract void setViewModel(final TreasuryAddArticleViewModel model);

}
