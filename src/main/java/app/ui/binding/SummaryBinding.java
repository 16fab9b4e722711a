/*
 * Holds five TextViews of a summary layout, plus the PrefViewModel it binds. Each view has a
 * primary name and one alias naming the same view: abstractSubtitle/subtitleText,
 * abstractText/priceText, abstractTitle/titleText, calendar/dateText and submitButton/totalText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import settings.viewmodel.PrefViewModel;

public abstract class SummaryBinding extends ViewDataBinding {

  @NonNull
  public final TextView abstractSubtitle;
  public final TextView subtitleText;

  @NonNull
  public final TextView abstractText;
  public final TextView priceText;

  @NonNull
  public final TextView abstractTitle;
  public final TextView titleText;

  @NonNull
  public final TextView calendar;
  public final TextView dateText;

  @NonNull
  public final TextView submitButton;
  public final TextView totalText;

  public PrefViewModel mViewModel;

  public SummaryBinding(@NonNull View _root, @NonNull TextView abstractSubtitle, @NonNull TextView abstractText,
      @NonNull TextView abstractTitle, @NonNull TextView calendar, @NonNull TextView submitButton) {
    // Passes no binding component and reserves a single observable local field slot in the base
    // class.
    super(null, _root, 1);
    this.abstractSubtitle = abstractSubtitle;
    this.subtitleText = abstractSubtitle;
    this.abstractText = abstractText;
    this.priceText = abstractText;
    this.abstractTitle = abstractTitle;
    this.titleText = abstractTitle;
    this.calendar = calendar;
    this.dateText = calendar;
    this.submitButton = submitButton;
    this.totalText = submitButton;
  }

  /**
   * Returns null until a view model has been stored.
   */
  public PrefViewModel getViewModel() {

      return mViewModel;

  }


  public abstract void setViewModel(@Nullable PrefViewModel viewModel);
}
