/*
 * Base for the add-article treasury screen binding. It takes 26 views besides the root from a
 * subclass and exposes many of them under two names, so each alias pair points to one view object.
 * The five action buttons also get a third name as toggle views. dateText aliases nameInput,
 * moreDetail aliases leftPanel, the four recycler views double as the bank, cash, cheque and POS
 * lists, btnSendAll aliases saveButton, tarafNameLayout aliases inputLayout and toggleIcon aliases
 * avatarImage. btnTaraf is not passed in but is read from inputLayout during construction. Eight
 * observable slots are reserved, and subclasses store the TreasuryAddArticleViewModel through
 * setViewModel.
 */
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

public abstract class TreasuryAddArticleBinding extends ViewDataBinding {

  // variables
  public TreasuryAddArticleViewModel model;

  // views
  public final MaterialButton firstButton;
  /**
   * Same object as firstButton and firstToggleView; btnAddCash, btnAddCheque, btnAddPos and
   * btnAddArticle likewise follow the second to fifth buttons.
   */
  public final MaterialButton btnAddBank;

  public final MaterialButton secondButton;

  public final MaterialButton btnAddCash;

  public final MaterialButton thirdButton;

  public final MaterialButton btnAddCheque;

  public final MaterialButton fourthButton;

  public final MaterialButton btnAddPos;

  public final MaterialButton fifthButton;

  public final MaterialButton btnAddArticle;
  /**
   * Third names for the five buttons; a listener or state set through any of the three names lands
   * on the same button.
   */
  public final MaterialButton firstToggleView;
  public final MaterialButton secondToggleView;
  public final MaterialButton thirdToggleView;
  public final MaterialButton fourthToggleView;
  public final MaterialButton fifthToggleView;

  public final ShimmerFrameLayout headerShimmer;

  public final MaterialButton editButton;

  public final ShimmerFrameLayout bodyShimmer;

  public final ShimmerFrameLayout footerShimmer;

  public final NestedScrollView scrollView;

  public final TextInputEditText nameInput;

  /**
   * Aliases nameInput; no separate date view exists.
   */
  public final TextInputEditText dateText;

  public final TextInputEditText phoneInput;

  public final AppCompatImageView avatarView;

  public final LinearLayout leftPanel;

  /**
   * Same LinearLayout as leftPanel; rightPanel has no alias.
   */
  public final LinearLayout moreDetail;

  public final LinearLayout rightPanel;

  public final ShimmerFrameLayout listShimmer;

  public final RecyclerView listView;

  /**
   * The four recycler views pair in order: listView with bank, gridView with cash, chipList with
   * cheque and tagList with POS.
   */
  public final RecyclerView recyclerBank;

  public final RecyclerView gridView;

  public final RecyclerView recyclerCash;

  public final RecyclerView chipList;

  public final RecyclerView recyclerCheque;

  public final RecyclerView tagList;

  public final RecyclerView recyclerPos;

  public final MaterialButton saveButton;

  /**
   * Same button as saveButton.
   */
  public final MaterialButton btnSendAll;

  public final AutoCompleteTextView cityDropdown;

  /**
   * Read from inputLayout.getEditText() in the constructor. It is null when the layout has no edit
   * text at that moment, and construction throws ClassCastException if that edit text is not an
   * AutoCompleteTextView.
   */
  public final AutoCompleteTextView btnTaraf;

  public final TextInputLayout inputLayout;

  /**
   * Same object as inputLayout, the layout that also supplies btnTaraf.
   */
  public final TextInputLayout tarafNameLayout;

  public final ImageView avatarImage;

  /**
   * Same ImageView as avatarImage.
   */
  public final ImageView toggleIcon;

  public final ShimmerFrameLayout shimmerRoot;

  public final MaterialTextView titleText;

  public TreasuryAddArticleBinding(final View rootView, final MaterialButton firstButton, final MaterialButton secondButton, final MaterialButton thirdButton, final MaterialButton fourthButton, final MaterialButton fifthButton, final ShimmerFrameLayout headerShimmer, final MaterialButton editButton, final ShimmerFrameLayout bodyShimmer, final ShimmerFrameLayout footerShimmer, final NestedScrollView scrollView, final TextInputEditText nameInput, final TextInputEditText phoneInput, final AppCompatImageView avatarView, final LinearLayout leftPanel, final LinearLayout rightPanel, final ShimmerFrameLayout listShimmer, final RecyclerView listView, final RecyclerView gridView, final RecyclerView chipList, final RecyclerView tagList, final MaterialButton saveButton, final AutoCompleteTextView cityDropdown, final TextInputLayout inputLayout, final ImageView avatarImage, final ShimmerFrameLayout shimmerRoot, final MaterialTextView titleText) {
    // Reserves eight local observable slots for the subclass's registrations.
    super(null, rootView, 8);

    // views
    this.firstButton = firstButton;
    this.btnAddBank = firstButton;

    this.secondButton = secondButton;

    this.btnAddCash = secondButton;

    this.thirdButton = thirdButton;

    this.btnAddCheque = thirdButton;

    this.fourthButton = fourthButton;

    this.btnAddPos = fourthButton;

    this.fifthButton = fifthButton;

    this.btnAddArticle = fifthButton;
    this.firstToggleView = firstButton;
    this.secondToggleView = secondButton;
    this.thirdToggleView = thirdButton;
    this.fourthToggleView = fourthButton;
    this.fifthToggleView = fifthButton;

    this.headerShimmer = headerShimmer;

    this.editButton = editButton;

    this.bodyShimmer = bodyShimmer;

    this.footerShimmer = footerShimmer;

    this.scrollView = scrollView;

    this.nameInput = nameInput;

    this.dateText = nameInput;

    this.phoneInput = phoneInput;

    this.avatarView = avatarView;

    this.leftPanel = leftPanel;

    this.moreDetail = leftPanel;

    this.rightPanel = rightPanel;

    this.listShimmer = listShimmer;

    this.listView = listView;

    this.recyclerBank = listView;

    this.gridView = gridView;

    this.recyclerCash = gridView;

    this.chipList = chipList;

    this.recyclerCheque = chipList;

    this.tagList = tagList;

    this.recyclerPos = tagList;

    this.saveButton = saveButton;

    this.btnSendAll = saveButton;

    this.cityDropdown = cityDropdown;

    // the party field is the text box of inputLayout; cityDropdown holds the operation's label
    this.btnTaraf = (AutoCompleteTextView) inputLayout.getEditText();

    // inputLayout is already dereferenced above, so a null inputLayout throws NullPointerException
    // before this assignment.
    this.inputLayout = inputLayout;

    this.tarafNameLayout = inputLayout;

    this.avatarImage = avatarImage;

    this.toggleIcon = avatarImage;

    this.shimmerRoot = shimmerRoot;

    this.titleText = titleText;
  }

  public abstract void setViewModel(final TreasuryAddArticleViewModel model);

}
