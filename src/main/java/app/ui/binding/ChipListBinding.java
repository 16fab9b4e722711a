/*
 * Base for a list screen with two chips, an action button, a progress bar and a RecyclerView. It
 * is bound to a FactorListViewModel variable that subclasses store through setModel. One
 * observable slot is reserved, so a subclass can watch a single observable field or LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.viewmodel.FactorListViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ChipListBinding extends ViewDataBinding {

  // variables
  public FactorListViewModel model;

  // views
  public final MaterialButton actionButton;

  public final LinearProgressIndicator progressIndicator;

  public final Chip firstChip;

  public final RecyclerView recyclerView;

  public final Chip secondChip;

  public ChipListBinding(final View rootView, final MaterialButton actionButton, final LinearProgressIndicator progressIndicator, final Chip firstChip, final RecyclerView recyclerView, final Chip secondChip) {
    // The third argument is that slot count; a subclass registering at any index other than 0
    // would exceed it.
    super(null, rootView, 1);

    // views
    this.actionButton = actionButton;

    this.progressIndicator = progressIndicator;

    this.firstChip = firstChip;

    this.recyclerView = recyclerView;

    this.secondChip = secondChip;
  }

  public abstract void setModel(final FactorListViewModel model);

}
