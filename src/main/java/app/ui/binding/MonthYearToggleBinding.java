/*
 * Binds a pie-chart report layout with a month/year toggle to two variables: summaryModel, a
 * CharacterEditViewModel whose LiveData supply the displayed values, and dataModel, a
 * ChartFragment2 whose view model receives toggle clicks. Setters, onFieldChange and invalidateAll
 * raise bits in dirtyFlags under the object lock and call requestRebind. executeBindings then
 * takes a snapshot of the bits and refreshes only the views those bits affect. Bit meanings: 0x1
 * sale type, 0x2 date, 0x4 loading, 0x8 bill period, 0x10 dataModel, 0x20 summaryModel, 0x40 full
 * rebind. Higher bits are only set and read inside a single executeBindings pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.content.res.AppCompatResources;
import callback.OnClickListener;
import app.report.ChartFragment2;
import app.chart.ChartPeriod2;
import app.report.CharacterEditViewModel;
import app.model.FactorType;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chart.ChartRange;

public final class MonthYearToggleBinding extends PieReportBinding implements OnClickListener.Listener {

    /**
     * Maps non-expression view ids to slots 6–11 of the 12-slot bindings array. Slots 0–5 are not
     * listed here, so mapBindings must fill them from the layout's tagged views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.txt_year, 6);
        viewIdMap.put(R.id.lin_change_month, 7);
        viewIdMap.put(R.id.img_next, 8);
        viewIdMap.put(R.id.img_previous, 9);
        viewIdMap.put(R.id.chart, 10);
        viewIdMap.put(R.id.factor_list, 11);
    }

    public final OnClickListener yearlyListener;

    public final OnClickListener monthlyListener;

    public MonthYearToggleBinding(View rootView) {
        // The size 12 has to stay above the highest slot index used (11), or the casts in the
        // private constructor go out of bounds.
        this(rootView, mapBindings(null, rootView, 12, null, viewIdMap));
    }

    private MonthYearToggleBinding(View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout. A view type changed in XML
        // without changing the cast here fails with ClassCastException at construction.
        super(root,
                (PieChart) bindings[10],
                (TextInputEditText) bindings[1],
                (RecyclerView) bindings[11],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (LinearProgressIndicator) bindings[5],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]
        );
        PieChart chart = (PieChart) bindings[10];
        TextInputEditText inputEditText = (TextInputEditText) bindings[1];
        RecyclerView factorList = (RecyclerView) bindings[11];
        AppCompatImageView imgNext = (AppCompatImageView) bindings[8];
        AppCompatImageView imgPrevious = (AppCompatImageView) bindings[9];
        LinearLayoutCompat linChangeMonth = (LinearLayoutCompat) bindings[7];
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[5];
        MaterialTextView subtitleText = (MaterialTextView) bindings[4];
        MaterialTextView titleText = (MaterialTextView) bindings[3];
        MaterialTextView txtTitle = (MaterialTextView) bindings[2];
        MaterialTextView txtYear = (MaterialTextView) bindings[6];

        // Clears the tags on the six tagged views (slots 0–5) once mapBindings has resolved them.
        this.searchInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.progressIndicator.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);

        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        yearlyListener = new OnClickListener(this, 2);
        // Ids 2 and 1 match the cases in _internalCallbackOnClick: 1 selects Monthly and 2 selects
        // Yearly.
        monthlyListener = new OnClickListener(this, 1);
        synchronized (this) {
            // Replaces the all-ones field initializer with just the full-rebind bit. 0x40 is
            // inside every mask tested in executeBindings, so the first pass writes every bound
            // view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the per-pass bits, counts as pending work.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids other than 1 or 2 fall through and are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ChartFragment2 dataModel = this.dataModel;
                // With no dataModel set, a click changes nothing.
                if (dataModel != null) {
                    dataModel.getViewModel().getBillPeriod().setValue(ChartPeriod2.Monthly);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChartFragment2 dataModel = this.dataModel;
                if (dataModel != null) {
                    dataModel.getViewModel().getBillPeriod().setValue(ChartPeriod2.Yearly);
                }
                break;
            }
        }
    }

    // Data Binding methods
    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags inside one lock. Changes arriving during this pass set fresh
        // bits and cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharacterEditViewModel summaryModel = this.summaryModel;
        java.lang.String summaryModelChartRangeLive = null;
        java.lang.String summaryModelFactorTypeName;
        int progressVisibility;
        Drawable rightBackground;
        boolean isYearly;
        Drawable leftBackground;

        // 0x6f covers every input bit except 0x10. Setting only dataModel therefore updates no
        // view, because dataModel is read only by the click handler.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 means full rebind, new summaryModel or sale-type change.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<FactorType> summaryModelFactor =
                        summaryModel != null ? summaryModel.getSaleType() : null;
                // Slot 0 here pairs with flag 0x1 in onFieldChange. It is re-registered against
                // the current model's LiveData, or null when summaryModel is null.
                updateLiveDataRegistration(0, summaryModelFactor);
                FactorType factorType = summaryModelFactor != null ? summaryModelFactor.getValue() : null;
                summaryModelFactorTypeName = factorType != null ? factorType.getTitle() : null;
            } else {
                summaryModelFactorTypeName = null;
            }
            // 0x64 means full rebind, new summaryModel or loading change.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> summaryModelLoadChart =
                        summaryModel != null ? summaryModel.getLoading() : null;
                updateLiveDataRegistration(2, summaryModelLoadChart);
                // safeUnbox turns a missing model or a null value into false, so the indicator
                // stays INVISIBLE. INVISIBLE keeps its layout space, unlike GONE.
                boolean loadChart = safeUnbox(summaryModelLoadChart != null ? summaryModelLoadChart.getValue() : null);
                dirtyFlags |= loadChart ? 0x400L : 0x200L;
                // hide the progress indicator while the chart is not loading
                progressVisibility = loadChart ? View.VISIBLE : View.INVISIBLE;
            } else {
                progressVisibility = 0;
            }
            // 0x6a means full rebind, new summaryModel, bill-period change or date change. A date
            // change must re-read the period because the period decides how the date is cut.
            if ((dirtyFlags & 0x6aL) != 0) {
                androidx.lifecycle.MutableLiveData<ChartPeriod2> summaryModelChartPeriod =
                        summaryModel != null ? summaryModel.getBillPeriod() : null;
                updateLiveDataRegistration(3, summaryModelChartPeriod);
                ChartPeriod2 chartPeriod = summaryModelChartPeriod != null ? summaryModelChartPeriod.getValue() : null;
                if ((dirtyFlags & 0x68L) != 0) {
                    // With a null period, both isMonthly and isYearly are false. Both toggle
                    // halves then get the not-clicked shape, and the month-length date text is
                    // shown.
                    boolean isMonthly = chartPeriod == ChartPeriod2.Monthly;
                    dirtyFlags |= isMonthly ? 0x100L : 0x80L;
                    // The right half (valueText) is the Monthly button, matching monthlyListener
                    // set on it below.
                    rightBackground = AppCompatResources.getDrawable(this.valueText.getContext(),
                            isMonthly ? R.drawable.shape_button_clicked_right : R.drawable.shape_button_not_clicked_right);
                } else {
                    rightBackground = null;
                }
                isYearly = chartPeriod == ChartPeriod2.Yearly;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= isYearly ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x6aL) != 0) {
                    // 0x4000 requests the year text and 0x2000 the month text. Exactly one is set
                    // whenever this branch runs, and the date block below runs only if one of them
                    // is present.
                    dirtyFlags |= isYearly ? 0x4000L : 0x2000L;
                }
                leftBackground = (dirtyFlags & 0x68L) != 0
                        ? AppCompatResources.getDrawable(this.titleText.getContext(),
                        isYearly ? R.drawable.shape_button_clicked_left : R.drawable.shape_button_not_clicked_left)
                        : null;
            } else {
                isYearly = false;
                leftBackground = null;
                rightBackground = null;
            }
        } else {
            progressVisibility = 0;
            isYearly = false;
            summaryModelFactorTypeName = null;
            leftBackground = null;
            rightBackground = null;
        }

        java.lang.String yearText;
        java.lang.String monthText;
        if ((dirtyFlags & 0x6000L) != 0) {
            androidx.lifecycle.MutableLiveData<ChartRange> summaryModelChartRange =
                    summaryModel != null ? summaryModel.getDate() : null;
            // Slot 1 pairs with flag 0x2. It is registered only here, so the date is observed only
            // after the period branch has run.
            updateLiveDataRegistration(1, summaryModelChartRange);
            ChartRange chartRange = summaryModelChartRange != null ? summaryModelChartRange.getValue() : null;
            java.lang.String date = chartRange != null ? chartRange.getDate() : null;
            // The year label takes the first 4 characters of the date and the month label the
            // first 7. A 10-character date yields a 4-character or 7-character label, and a date
            // shorter than the needed length makes substring throw.
            yearText = (dirtyFlags & 0x4000L) != 0 && date != null ? date.substring(0, 4) : null;
            monthText = (dirtyFlags & 0x2000L) != 0 && date != null ? date.substring(0, 7) : null;
        } else {
            monthText = null;
            yearText = null;
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // Chooses the label computed above. When isYearly is false, which includes a null
            // period, the month text is used.
            summaryModelChartRangeLive = isYearly ? yearText : monthText;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // The sale type's title, or null, goes into searchInput.
            TextViewBindingAdapter.setText(this.searchInput, summaryModelFactorTypeName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressIndicator.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, summaryModelChartRangeLive);
        }
        // Only the period affects the two backgrounds. The left half (titleText) is the Yearly
        // button.
        if ((dirtyFlags & 0x68L) != 0) {
            this.titleText.setBackground(leftBackground);
            this.valueText.setBackground(rightBackground);
        }
        // The listeners are final and never change, so they are attached only on a full rebind
        // from the constructor or invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setOnClickListener(this.yearlyListener);
            this.valueText.setOnClickListener(this.monthlyListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Local field ids 0–3 are the LiveData registration slots used in executeBindings, each
        // with its own flag. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            default:
                return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        boolean changed = false;
        // Only fieldId 0, the whole-value change, marks the view dirty. Other field ids return
        // false without touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setDataModel(ChartFragment2 DataModel) {
        // Bit 0x10 is outside every mask in executeBindings. The new model takes effect on the
        // next click without repainting any view.
        this.dataModel = DataModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSummaryModel(CharacterEditViewModel SummaryModel) {
        // Bit 0x20 is in every mask, so the next pass re-registers all four LiveData slots against
        // the new model and rewrites all bound views.
        this.summaryModel = SummaryModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing loses nothing that matters, since 0x40 alone selects
            // every branch that other input bits would.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is dataModel and 12 is summaryModel, the same ids passed to
        // notifyPropertyChanged in the setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setDataModel((ChartFragment2) variable);
            return true;
        } else if (12 == variableId) {
            setSummaryModel((CharacterEditViewModel) variable);
            return true;
        }
        return false;
    }
}
