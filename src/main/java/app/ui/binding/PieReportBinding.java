/*
 * Abstract binding base for a chart report layout. A subclass constructor supplies the final
 * references to a pie chart, a search field, a list, two icons, a progress indicator and three
 * text views. The subclass also implements setters for the two bound model variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ChartFragment2;
import app.report.CharacterEditViewModel;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The model fields are public and non-final so that subclass setters can store the values they
 * receive.
 */
public abstract
class PieReportBinding extends ViewDataBinding {

    
    public final PieChart pieChart;
    
    public final TextInputEditText searchInput;
    
    public final RecyclerView recyclerView;
    
    public final AppCompatImageView startIcon;
    
    public final AppCompatImageView endIcon;
    
    public final LinearProgressIndicator progressIndicator;

    
    
    public final MaterialTextView titleText;
    
    public final MaterialTextView subtitleText;
    
    public final MaterialTextView valueText;
    
    public CharacterEditViewModel summaryModel;
    
    public ChartFragment2 dataModel;

    public PieReportBinding(View root, PieChart
        pieChart, TextInputEditText searchInput, RecyclerView recyclerView, AppCompatImageView
        startIcon, AppCompatImageView endIcon, LinearProgressIndicator progressIndicator,
                          MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText) {
        // No data-binding component is passed, and 4 is the number of local observable fields this
        // binding may register.
        super(null, root, 4);
        this.pieChart = pieChart;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Implementations receive the summaryModel variable here and are expected to schedule a
     * rebind.
     */
    public abstract void setSummaryModel(CharacterEditViewModel summaryModel);

    
    public abstract void setDataModel(ChartFragment2 dataModel);
}
