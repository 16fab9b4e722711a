/*
 * Binds a chart summary screen's views to a SummaryViewModel's LiveData and forwards its daily and
 * monthly button clicks to a ChartFragment. Setters and LiveData callbacks only set bits in
 * dirtyFlags under the object lock and then request a rebind. executeBindings snapshots and clears
 * those bits, reads the LiveData the bits select, and registers them in observer slots 0 to 5. It
 * then writes text, visibility and backgrounds only to the views those bits select. Clicks are
 * routed through _internalCallbackOnClick, which writes the chosen period to the period LiveData
 * of the fragment's view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.adapters.BindingAdapters;
import callback.OnClickListener;
import app.chart.ChartPeriod;
import app.report.ChartFragment;
import app.report.SummaryViewModel;
import com.cyridex.sefaro.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;
import app.chart.ChartRange;
import app.model.FactorType;
import androidx.core.content.ContextCompat;

public final class FactorChartBinding extends ChartBinding implements OnClickListener.Listener {
    /**
     * Maps view ids in the layout to their slot in the 16-entry array that mapBindings fills;
     * slots 0 to 7 are not listed here and are filled without an id lookup.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Pending-update bits: 1 selected type, 2 date range, 4 first amount, 8 loading, 16 period, 32
     * second amount (each a LiveData change), 64 data handler, 128 filter handler, 256 full
     * rebind; executeBindings also ORs in bits from 512 up to record which branch a value took.
     * The initial -1 is replaced by 256 in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * Created with id 2, so its clicks reach _internalCallbackOnClick as 2; it is attached to
     * dailyButton only in a pass where bit 256 is set.
     */
    public final OnClickListener dailyClickListener;
    public final OnClickListener monthlyClickListener;

    static {
        idToIndex.put(R.id.txt_year, 8);
        idToIndex.put(R.id.lin_change_month, 9);
        idToIndex.put(R.id.img_next, 10);
        idToIndex.put(R.id.img_previous, 11);
        idToIndex.put(R.id.chart, 12);
        idToIndex.put(R.id.divider, 13);
        idToIndex.put(R.id.summery, 14);
        idToIndex.put(R.id.factor_list, 15);
    }

    public FactorChartBinding(View root) {
        // Sixteen slots cover indices 0 to 15, of which the ids above fill 8 to 15.
        this(root, mapBindings(null, root, 16, null, idToIndex));
    }

    private final TextInputEditText amountInput;
    private final LinearProgressIndicator summaryLayout;
    private final MaterialTextView discountView;
    private final MaterialTextView totalAmountView;
    private final MaterialTextView dateView;
    private final MaterialTextView dailyButton;
    private final MaterialTextView monthlyButton;

    // The views are mapped once and then handed to the super constructor.
    private FactorChartBinding(View root, Object[] bindings) {
        super(root,
                (LineChart) bindings[12],
                (TextInputEditText) bindings[1],
                (RecyclerView) bindings[15],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11],
                (LinearProgressIndicator) bindings[7],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        // The right-hand names are the fields the super constructor just stored, kept again under
        // the names executeBindings uses; note that the title view receives the discount text and
        // the unit view acts as the daily button.
        this.amountInput = searchInput;
        this.summaryLayout = progressIndicator;
        this.discountView = titleText;
        this.totalAmountView = subtitleText;
        this.dateView = valueText;
        this.dailyButton = unitText;
        this.monthlyButton = labelText;
        // Tags are cleared on each view taken from slots 0 to 7 before setRootTag attaches this
        // binding to root.
        amountInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        summaryLayout.setTag(null);
        discountView.setTag(null);
        totalAmountView.setTag(null);
        dateView.setTag(null);
        dailyButton.setTag(null);
        monthlyButton.setTag(null);
        setRootTag(root);
        this.dailyClickListener = new OnClickListener(this, 2);
        this.monthlyClickListener = new OnClickListener(this, 1);
        // Starting at 256 alone runs every branch on the first pass; with no filter handler yet
        // each LiveData read is null, so texts become null and the indicator gets INVISIBLE
        // because safeUnbox(null) is false.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void setFilterHandler(SummaryViewModel summaryViewModel) {
        // Bit 128 is in every value mask in executeBindings, so a new view model refreshes all
        // bound views and moves each LiveData registration to the new instance; property id 12
        // matches the id setVariable routes here.
        this.filterModel = summaryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set; executeBindings clears the whole set at its start, so
        // this stays false after a pass until a new change arrives.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String rangeText;
        String str;
        String str2;
        String str3;
        String monthText;
        Drawable drawable;
        int i;
        Drawable drawable2;
        boolean isDaily;
        // Copying and resetting under the lock means a change flagged while the views are being
        // written sets fresh bits and is not lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummaryViewModel summaryViewModel = this.filterModel;
        // 447 is 256|128|32|16|8|4|2|1; when only bit 64 is set, the else branch nulls every
        // computed value and no later mask matches, so no view is written.
        if ((dirtyFlags2 & 447) != 0) {
            // 385 is 256|128|1: the selected type's title is recomputed only when that LiveData,
            // the filter model or everything changed.
            if ((dirtyFlags2 & 385) != 0) {
                MutableLiveData<FactorType> factorType = summaryViewModel != null ? summaryViewModel.getSelectedType() : null;
                updateLiveDataRegistration(0, factorType);
                FactorType type = factorType != null ? factorType.getValue() : null;
                rangeText = type != null ? type.getTitle() : null;
            } else {
                rangeText = null;
            }
            if ((dirtyFlags2 & 388) != 0) {
                MutableLiveData<String> amount = summaryViewModel != null ? summaryViewModel.getFirstAmount() : null;
                updateLiveDataRegistration(2, amount);
                String amountValue = amount != null ? amount.getValue() : null;
                // The raw amount string is formatted with a second argument of true and placed on
                // a new line under the total-amount label.
                NumberFormatter instance = NumberFormatter.getInstance();
                String format = instance.format(amountValue, true);
                str2 = this.totalAmountView.getResources().getString(R.string.factor_total_amount) + "\n" + format;
            } else {
                str2 = null;
            }
            // 392 is 256|128|8; only the loading LiveData decides the indicator's visibility.
            long j2 = dirtyFlags2 & 392;
            if (j2 != 0) {
                MutableLiveData<Boolean> visible = summaryViewModel != null ? summaryViewModel.isLoading() : null;
                updateLiveDataRegistration(3, visible);
                boolean z = safeUnbox(visible != null ? visible.getValue() : null);
                if (j2 != 0) {
                    dirtyFlags2 |= z ? 16384 : 8192;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE: the indicator shows while loading is
                // true, and a false or null value hides it but keeps its space.
                i = z ? 0 : 4;
            } else {
                i = 0;
            }
            // 402 is 256|128|16|2, so a lone date range change also enters here, because the date
            // text below needs to know whether the period is daily.
            if ((dirtyFlags2 & 402) != 0) {
                MutableLiveData<ChartPeriod> period = summaryViewModel != null ? summaryViewModel.getPeriod() : null;
                updateLiveDataRegistration(4, period);
                ChartPeriod chartPeriod = period != null ? period.getValue() : null;
                // 400 leaves out bit 2, so the toggle backgrounds are reloaded on period, filter
                // or full changes but not when only the range moved.
                long j3 = dirtyFlags2 & 400;
                if (j3 != 0) {
                    boolean isMonthly = chartPeriod == ChartPeriod.Monthly;
                    if (j3 != 0) {
                        dirtyFlags2 |= isMonthly ? 4096 : 2048;
                    }
                    drawable = ContextCompat.getDrawable(this.monthlyButton.getContext(), isMonthly ? R.drawable.shape_button_clicked_right : R.drawable.shape_button_not_clicked_right);
                } else {
                    drawable = null;
                }
                isDaily = chartPeriod == ChartPeriod.Daily;
                if ((dirtyFlags2 & 402) != 0) {
                    // 1024 (daily) or 512 (not daily) is set here, and they are the only way into
                    // the range block below; a null period counts as not daily. Example: a lone
                    // bit 2 enters via 447 and 402, gets 512 when the period is Monthly, and the
                    // range block then runs.
                    dirtyFlags2 |= isDaily ? 1024 : 512;
                }
                if ((dirtyFlags2 & 400) != 0) {
                    dirtyFlags2 |= isDaily ? 65536 : 32768;
                }
                if ((dirtyFlags2 & 400) != 0) {
                    drawable2 = ContextCompat.getDrawable(this.dailyButton.getContext(), isDaily ? R.drawable.shape_button_clicked_left : R.drawable.shape_button_not_clicked_left);
                } else {
                    drawable2 = null;
                }
            } else {
                drawable = null;
                drawable2 = null;
                isDaily = false;
            }
            if ((dirtyFlags2 & 416) != 0) {
                MutableLiveData<String> discountData = summaryViewModel != null ? summaryViewModel.getSecondAmount() : null;
                updateLiveDataRegistration(5, discountData);
                String discount = discountData != null ? discountData.getValue() : null;
                NumberFormatter instance2 = NumberFormatter.getInstance();
                String format2 = instance2.format(discount, true);
                str = this.discountView.getResources().getString(R.string.factor_total_discount) + "\n" + format2;
            } else {
                str = null;
            }
        } else {
            rangeText = null;
            str = null;
            str2 = null;
            drawable = null;
            drawable2 = null;
            i = 0;
            isDaily = false;
        }
        // 1536 is 1024|512, so this runs whenever the period block above picked either branch.
        if ((dirtyFlags2 & 1536) != 0) {
            MutableLiveData<ChartRange> range = summaryViewModel != null ? summaryViewModel.getDateRange() : null;
            updateLiveDataRegistration(1, range);
            ChartRange d = range != null ? range.getValue() : null;
            // With bit 512 set the month text is the first seven characters of this formatted
            // range, which requires the text to be at least seven long; otherwise it stays null.
            str3 = d != null ? d.format() : null;
            // In monthly mode only the year and month part of the date is shown
            monthText = ((dirtyFlags2 & 512) == 0 || str3 == null) ? null : str3.substring(0, 7);
        } else {
            str3 = null;
            monthText = null;
        }
        // Daily shows the whole formatted range and any other period the seven-character prefix;
        // with Monthly, bit 512 is set and dateView receives monthText.
        String str4 = (dirtyFlags2 & 402) != 0 ? isDaily ? str3 : monthText : null;
        // From here each view is written only when its own mask matches, so views outside the
        // changed bits keep their previous content.
        if ((dirtyFlags2 & 385) != 0) {
            BindingAdapters.setText(this.amountInput, rangeText);
        }
        if ((dirtyFlags2 & 392) != 0) {
            this.summaryLayout.setVisibility(i);
        }
        if ((dirtyFlags2 & 416) != 0) {
            BindingAdapters.setText(this.discountView, str);
        }
        if ((dirtyFlags2 & 388) != 0) {
            BindingAdapters.setText(this.totalAmountView, str2);
        }
        if ((402 & dirtyFlags2) != 0) {
            BindingAdapters.setText(this.dateView, str4);
        }
        if ((dirtyFlags2 & 400) != 0) {
            this.dailyButton.setBackground(drawable2);
            this.monthlyButton.setBackground(drawable);
        }
        // Only a full rebind (256) attaches the listeners, which never change, so other passes
        // skip this.
        if ((dirtyFlags2 & 256) != 0) {
            this.dailyButton.setOnClickListener(this.dailyClickListener);
            this.monthlyButton.setOnClickListener(this.monthlyClickListener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 type, 1 range, 2
        // amount, 3 loading, 4 period, 5 second amount; any other id reports no change.
        if (i == 0) {
            return onChangeSummaryViewModelFactor((MutableLiveData<FactorType>) obj, i2);
        }
        if (i == 1) {
            return onChangeSummaryViewModelRange((MutableLiveData<ChartRange>) obj, i2);
        }
        if (i == 2) {
            return onChangeSummaryViewModelAmount((MutableLiveData<String>) obj, i2);
        }
        if (i == 3) {
            return onChangeSummaryViewModelVisible((MutableLiveData<Boolean>) obj, i2);
        }
        if (i == 4) {
            return onChangeSummaryViewModelPeriod((MutableLiveData<ChartPeriod>) obj, i2);
        }
        if (i != 5) {
            return false;
        }
        return onChangeSummaryViewModelDiscount((MutableLiveData<String>) obj, i2);
    }

    private boolean onChangeSummaryViewModelFactor(MutableLiveData<FactorType> value, int fieldId) {
        // Only field id 0 marks the type dirty; returning true tells the binding base to schedule
        // a rebind, while false lets the event pass without one.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryViewModelRange(MutableLiveData<ChartRange> value, int fieldId) {
        // Bit 2 reaches masks 447 and 402, which lead to the date text being rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryViewModelAmount(MutableLiveData<String> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryViewModelVisible(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryViewModelPeriod(MutableLiveData<ChartPeriod> value, int fieldId) {
        // Bit 16 reaches masks 402 and 400, redrawing the date text and both toggle backgrounds.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryViewModelDiscount(MutableLiveData<String> value, int fieldId) {
        // Bit 32 reaches only mask 416, the discount text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDataHandler(ChartFragment factorChartViewModel) {
        // Bit 64 is in none of the masks executeBindings tests, so this rebind writes no views;
        // the handler is read only when a period button is clicked.
        this.dataModel = factorChartViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    // 1 comes from the monthly button, 2 from the daily button
    @Override
    public final void _internalCallbackOnClick(int i) {
        // Each click clears the fragment's date filter flag before setting the period; with no
        // data handler the click does nothing.
        if (i != 1) {
            if (i == 2) {
                ChartFragment factorChartViewModel = this.dataModel;
                if (factorChartViewModel != null) {
                    factorChartViewModel.setDateFilterApplied(false);
                    factorChartViewModel.getViewModel().getPeriod().setValue(ChartPeriod.Daily);
                }
            }
        } else {
            ChartFragment factorChartViewModel2 = this.dataModel;
            if (factorChartViewModel2 != null) {
                factorChartViewModel2.setDateFilterApplied(false);
                factorChartViewModel2.getViewModel().getPeriod().setValue(ChartPeriod.Monthly);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 256 drops other pending bits, which loses nothing because 256 is in
            // every value mask and leads to the range bits through 402.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 selects the filter handler and 5 the data handler; any other id returns false so the
        // caller knows this binding has no such variable.
        if (12 == variableId) {
            setFilterHandler((SummaryViewModel) variable);
            return true;
        } else if (5 == variableId) {
            setDataHandler((ChartFragment) variable);
            return true;
        }
        return false;
    }
}
