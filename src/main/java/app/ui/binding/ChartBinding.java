/*
 * Base for a chart screen binding that holds a LineChart, a search field, a RecyclerView, back and
 * menu icons, a progress bar and five text views. It also holds two variables, a SummaryViewModel
 * and a ChartFragment. Subclasses find the views, supply them through the constructor, and must
 * implement setDataHandler and setFilterHandler to store the variables. The superclass reserves
 * six observable slots, so a subclass can watch up to six observable fields or LiveData objects at
 * once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.report.ChartFragment;
import app.report.SummaryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding extends ViewDataBinding {

  // variables
  public SummaryViewModel filterModel;

  /**
   * Although typed as a fragment, it is held as a binding variable and set through setDataHandler
   * rather than a setter named after the field.
   */
  public ChartFragment dataModel;

  // views
  public final LineChart chart;

  public final TextInputEditText searchInput;

  public final RecyclerView recyclerView;

  public final AppCompatImageView backButton;

  public final AppCompatImageView menuButton;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView valueText;

  public final MaterialTextView unitText;

  public final MaterialTextView labelText;

  public ChartBinding(final View rootView, final LineChart chart, final TextInputEditText searchInput, final RecyclerView recyclerView, final AppCompatImageView backButton, final AppCompatImageView menuButton, final LinearProgressIndicator progressIndicator, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView valueText, final MaterialTextView unitText, final MaterialTextView labelText) {
    // Six is the number of local observable slots the binding may register; each registration
    // index a subclass uses must fall below it.
    super(null, rootView, 6);

    // views
    this.chart = chart;

    this.searchInput = searchInput;

    this.recyclerView = recyclerView;

    this.backButton = backButton;

    this.menuButton = menuButton;

    this.progressIndicator = progressIndicator;

    this.titleText = titleText;

    this.subtitleText = subtitleText;

    this.valueText = valueText;

    this.unitText = unitText;

    this.labelText = labelText;
  }

  public abstract void setDataHandler(final ChartFragment dataModel);

  public abstract void setFilterHandler(final SummaryViewModel filterModel);

}
