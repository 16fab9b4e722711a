/*
 * Holds typed references to the views of a home dashboard layout and the InvoicesViewModel bound
 * to it, with a concrete subclass supplying setViewModel. Most views are stored twice: the
 * constructor assigns the argument to a primary field and again to an alias field, so both names
 * reach the same view object. Only btnSync, btnTopList and layHeader have no alias.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.invoicing.InvoicesViewModel;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeDashboardBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnPayInstallment;
  public final LinearLayout dailyReportDetails;

  @NonNull
  public final ImageView btnSettings;
  public final ImageView expandDailyDetails;

  @NonNull
  public final ImageView btnSync;

  @NonNull
  public final ImageView btnTopList;

  @NonNull
  public final MaterialCardView card1;
  /**
   * The card aliases are crossed rather than matched by number: cardThree is card1, cardTwo is
   * card2, cardFive is card3, cardOne is card4 and cardFour is card5.
   */
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView card2;
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView card3;
  public final MaterialCardView cardFive;

  @NonNull
  public final MaterialCardView card4;
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView card5;
  public final MaterialCardView cardFour;

  @NonNull
  public final RecyclerView cartItems;
  public final RecyclerView itemList;

  @NonNull
  public final TextView centralTitle;
  public final TextView recentInvoicesTitle;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Null until setViewModel or a direct write stores a value; the field is public, so a direct
   * write skips setViewModel.
   */
  public InvoicesViewModel mViewModel;

  public HomeDashboardBinding(@NonNull View _root,
      @NonNull LinearLayout btnPayInstallment, @NonNull ImageView btnSettings,
      @NonNull ImageView btnSync, @NonNull ImageView btnTopList, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView card3,
      @NonNull MaterialCardView card4, @NonNull MaterialCardView card5,
      @NonNull RecyclerView cartItems, @NonNull TextView centralTitle,
      @NonNull RelativeLayout layHeader) {
    // Passes no binding component and reserves 5 observable local field slots in the base class.
    super(null, _root, 5);
    this.btnPayInstallment = btnPayInstallment;
    this.dailyReportDetails = btnPayInstallment;
    this.btnSettings = btnSettings;
    this.expandDailyDetails = btnSettings;
    this.btnSync = btnSync;
    this.btnTopList = btnTopList;
    this.card1 = card1;
    this.cardThree = card1;
    this.card2 = card2;
    this.cardTwo = card2;
    this.card3 = card3;
    this.cardFive = card3;
    this.card4 = card4;
    this.cardOne = card4;
    this.card5 = card5;
    this.cardFour = card5;
    this.cartItems = cartItems;
    this.itemList = cartItems;
    this.centralTitle = centralTitle;
    this.recentInvoicesTitle = centralTitle;
    this.layHeader = layHeader;
  }

  public abstract void setViewModel(@Nullable InvoicesViewModel viewModel);
}
