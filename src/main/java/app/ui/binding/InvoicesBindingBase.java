/*
 * Declares the views of an invoices screen: list, empty-state layout, icon, content layout and
 * search field. It also holds a view model that subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import presentation.invoices.profile.InvoicesViewModel;

public abstract class InvoicesBindingBase extends ViewDataBinding {
  public final RecyclerView listView;

  public final RelativeLayout emptyLayout;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final TextInputEditText searchInput;

  public InvoicesViewModel viewModel;

  public InvoicesBindingBase(View _root,
      RecyclerView listView, RelativeLayout emptyLayout, ImageView iconImage,
      LinearLayout contentLayout, TextInputEditText searchInput) {
    // The 5 tells ViewDataBinding how many observable fields may be registered for change
    // tracking.
    super(null, _root, 5);
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
  }

  /**
   * Declared abstract, so each concrete binding decides how a new view model is stored and bound.
   */
  public abstract void setViewModel(InvoicesViewModel viewModel);
}
