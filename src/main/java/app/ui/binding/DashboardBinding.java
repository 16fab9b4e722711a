/*
 * Binds five per-state invoice totals from an InvoicesViewModel into five DailyReportItem views on
 * the home dashboard. Each total is a LiveData of (count, sum) pairs. When one fires,
 * onFieldChange routes it by its local id to a handler that sets that total's dirty bit.
 * executeBindings later reads the dirty word, re-reads only the flagged totals and pushes count
 * and sum into the matching item. Setting the view model or calling invalidateAll sets a bit that
 * every read mask includes, so all five totals are read again; the dirty word is only touched
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.invoicing.InvoicesViewModel;
import com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem;
import com.cyridex.sefaro.R;
import com.google.android.material.card.MaterialCardView;
import kotlin.Pair;

public final class DashboardBinding extends HomeDashboardBinding {
    /**
     * Maps layout view ids to slots 6 to 24 of the array built by mapBindings; slots 0 to 5 are
     * read by index in the constructor as the root and the five report items.
     */
    public static final SparseIntArray sViews;
    // Bits 0-4 mark the five totals as changed, bit 5 the view model, bit 6 a full rebind.
    public long dirtyFlags;
    /**
     * These five items show, in field order, the state0, state1, state4, state3 and state2 totals;
     * executeBindings writes one only when its mask matches the dirty bits.
     */
    public final DailyReportItem mboundView11;
    public final DailyReportItem mboundView12;
    public final DailyReportItem mboundView13;
    public final DailyReportItem mboundView21;
    public final DailyReportItem mboundView22;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViews = sparseIntArray;
        sparseIntArray.put(R.id.constraintLayout, 6);
        sViews.put(R.id.img_home, 7);
        sViews.put(R.id.img_help, 8);
        sViews.put(R.id.imageView6, 9);
        sViews.put(R.id.scrollView2, 10);
        sViews.put(R.id.new_sale_invoice, 11);
        sViews.put(R.id.second_row, 12);
        sViews.put(R.id.new_buy_invoice, 13);
        sViews.put(R.id.new_pre_invoice, 14);
        sViews.put(R.id.third_row, 15);
        sViews.put(R.id.new_sale_refund_invoice, 16);
        sViews.put(R.id.new_buy_refunc_invoice, 17);
        sViews.put(R.id.daily_report, 18);
        sViews.put(R.id.show_report, 19);
        sViews.put(R.id.expand_daily_details, 20);
        sViews.put(R.id.daily_report_details, 21);
        sViews.put(R.id.dotted_line, 22);
        sViews.put(R.id.recent_invoices_title, 23);
        sViews.put(R.id.recent_invoices, 24);
    }

    /**
     * mapBindings splits the view tree into 25 slots using sViews, and the private constructor
     * casts the views out by slot number.
     */
    public DashboardBinding(View view) {
        this(view, mapBindings(null, view, 25, null, sViews));
    }

    /**
     * The slot indexes handed to the superclass must match the numbers in sViews; a mismatch would
     * hand over the wrong view or throw ClassCastException on the cast.
     */
    private DashboardBinding(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[21], (ImageView) objArr[20], (ImageView) objArr[8], (ImageView) objArr[7], (MaterialCardView) objArr[13], (MaterialCardView) objArr[17], (MaterialCardView) objArr[14], (MaterialCardView) objArr[11], (MaterialCardView) objArr[16], (RecyclerView) objArr[24], (TextView) objArr[23], (RelativeLayout) objArr[19]);
        // Every bit stays set while the views are wired, then the synchronized block below narrows
        // the word to bit 6 alone so the first executeBindings reads all five totals.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Each report item is kept in a field and its tag cleared once captured.
        DailyReportItem dailyReportItem = (DailyReportItem) objArr[1];
        this.mboundView11 = dailyReportItem;
        dailyReportItem.setTag(null);
        DailyReportItem dailyReportItem2 = (DailyReportItem) objArr[2];
        this.mboundView12 = dailyReportItem2;
        dailyReportItem2.setTag(null);
        DailyReportItem dailyReportItem3 = (DailyReportItem) objArr[3];
        this.mboundView13 = dailyReportItem3;
        dailyReportItem3.setTag(null);
        DailyReportItem dailyReportItem4 = (DailyReportItem) objArr[4];
        this.mboundView21 = dailyReportItem4;
        dailyReportItem4.setTag(null);
        DailyReportItem dailyReportItem5 = (DailyReportItem) objArr[5];
        this.mboundView22 = dailyReportItem5;
        dailyReportItem5.setTag(null);
        // The root view is linked back to this binding before the first rebind is requested.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // requestRebind schedules executeBindings for a later pass rather than filling the views
        // here.
        requestRebind();
    }

    /**
     * Handles the state0 total (local id 4) by setting bit value 16; only field id 0, a new
     * LiveData value, counts, and any other id returns false as no change.
     */
    private boolean onChangeViewModelTotalsForState0(MutableLiveData<Pair<Integer, Float>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * State1 total, local id 0, bit value 1.
     */
    private boolean onChangeViewModelTotalsForState1(MutableLiveData<Pair<Integer, Float>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * State2 total, local id 3, bit value 8.
     */
    private boolean onChangeViewModelTotalsForState2(MutableLiveData<Pair<Integer, Float>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * State3 total, local id 1, bit value 2.
     */
    private boolean onChangeViewModelTotalsForState3(MutableLiveData<Pair<Integer, Float>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * State4 total, local id 2, bit value 4.
     */
    private boolean onChangeViewModelTotalsForState4(MutableLiveData<Pair<Integer, Float>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Copies and clears the dirty word under the lock, so a LiveData change arriving mid-bind sets
     * fresh bits for another pass instead of being lost. Each total's mask is its own bit plus 32
     * and 64: 97 for state1, 98 for state3, 100 for state4, 104 for state2 and 112 for state0. For
     * example, when only state4 changes the word is 4, so only the 100 check passes, only state4
     * is read and only mboundView13 is updated.
     */
    @Override // h0.n_2
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InvoicesViewModel invoicesViewModel = this.mViewModel;
        // Counts and sums start at zero, but each is written to a view only under the same mask
        // that read it.
        int state0Count = 0;
        int state1Count = 0;
        int state2Count = 0;
        int state3Count = 0;
        int state4Count = 0;
        float state0Sum = 0.0f;
        float state1Sum = 0.0f;
        float state2Sum = 0.0f;
        float state3Sum = 0.0f;
        float state4Sum = 0.0f;
        // 127 covers bits 0 to 6, so all reading is skipped when nothing is dirty.
        if ((127 & dirty) != 0) {
            if ((97 & dirty) != 0) {
                // A null view model yields null LiveData, which the steps below turn into a count
                // of 0 and a sum of 0.0.
                MutableLiveData<Pair<Integer, Float>> state1Data = invoicesViewModel != null ? invoicesViewModel.getTotalsForState1() : null;
                // Registers this LiveData under local id 0, the id onFieldChange maps back to the
                // state1 handler; registration indexes and switch cases must stay in step.
                updateLiveDataRegistration(0, state1Data);
                Pair<Integer, Float> state1Totals = state1Data != null ? state1Data.getValue() : null;
                Integer count = state1Totals != null ? state1Totals.getFirst() : null;
                Float sum = state1Totals != null ? state1Totals.getSecond() : null;
                // A missing pair or null sum falls back to 0.0f and safeUnbox turns a null count
                // into 0; a pair of (3, 120.5) gives count 3 and sum 120.5.
                state1Sum = sum == null ? 0.0f : sum.floatValue();
                state1Count = safeUnbox(count);
            }
            if ((98 & dirty) != 0) {
                // Same steps with state3 under local id 1; the next blocks use ids 2, 3 and 4 for
                // state4, state2 and state0.
                MutableLiveData<Pair<Integer, Float>> state3Data = invoicesViewModel != null ? invoicesViewModel.getTotalsForState3() : null;
                updateLiveDataRegistration(1, state3Data);
                Pair<Integer, Float> state3Totals = state3Data != null ? state3Data.getValue() : null;
                Integer count = state3Totals != null ? state3Totals.getFirst() : null;
                Float sum = state3Totals != null ? state3Totals.getSecond() : null;
                state3Sum = sum == null ? 0.0f : sum.floatValue();
                state3Count = safeUnbox(count);
            }
            if ((100 & dirty) != 0) {
                MutableLiveData<Pair<Integer, Float>> state4Data = invoicesViewModel != null ? invoicesViewModel.getTotalsForState4() : null;
                updateLiveDataRegistration(2, state4Data);
                Pair<Integer, Float> state4Totals = state4Data != null ? state4Data.getValue() : null;
                Integer count = state4Totals != null ? state4Totals.getFirst() : null;
                Float sum = state4Totals != null ? state4Totals.getSecond() : null;
                state4Count = safeUnbox(count);
                state4Sum = sum == null ? 0.0f : sum.floatValue();
            }
            if ((104 & dirty) != 0) {
                MutableLiveData<Pair<Integer, Float>> state2Data = invoicesViewModel != null ? invoicesViewModel.getTotalsForState2() : null;
                updateLiveDataRegistration(3, state2Data);
                Pair<Integer, Float> state2Totals = state2Data != null ? state2Data.getValue() : null;
                Integer count = state2Totals != null ? state2Totals.getFirst() : null;
                Float sum = state2Totals != null ? state2Totals.getSecond() : null;
                state2Sum = sum == null ? 0.0f : sum.floatValue();
                state2Count = safeUnbox(count);
            }
            if ((dirty & 112) != 0) {
                MutableLiveData<Pair<Integer, Float>> state0Data = invoicesViewModel != null ? invoicesViewModel.getTotalsForState0() : null;
                updateLiveDataRegistration(4, state0Data);
                Pair<Integer, Float> state0Totals = state0Data != null ? state0Data.getValue() : null;
                Integer count = state0Totals != null ? state0Totals.getFirst() : null;
                Float sum = state0Totals != null ? state0Totals.getSecond() : null;
                state0Count = safeUnbox(count);
                state0Sum = sum == null ? 0.0f : sum.floatValue();
            }
        }
        // Writes reuse the read masks, so an item changes only when its own total or the view
        // model changed or a full rebind was asked for.
        if ((dirty & 112) != 0) {
            this.mboundView11.setCount(state0Count);
            this.mboundView11.setSum(state0Sum);
        }
        if ((dirty & 97) != 0) {
            this.mboundView12.setCount(state1Count);
            this.mboundView12.setSum(state1Sum);
        }
        if ((dirty & 100) != 0) {
            // mboundView13 shows state4, while the second-row items show state3 and then state2.
            this.mboundView13.setCount(state4Count);
            this.mboundView13.setSum(state4Sum);
        }
        if ((dirty & 98) != 0) {
            this.mboundView21.setCount(state3Count);
            this.mboundView21.setSum(state3Sum);
        }
        if ((dirty & 104) != 0) {
            this.mboundView22.setCount(state2Count);
            this.mboundView22.setSum(state2Sum);
        }
    }

    /**
     * True while any bit is set, including right after construction, setViewModel or invalidateAll
     * until the next pass runs.
     */
    @Override // h0.n_2
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Local ids follow the updateLiveDataRegistration calls in executeBindings: 0 state1, 1
     * state3, 2 state4, 3 state2, 4 state0; any other id returns false.
     */
    @Override // h0.n_2
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTotalsForState1((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTotalsForState3((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelTotalsForState4((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTotalsForState2((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTotalsForState0((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 32 is in every read mask, so the next pass re-registers all five slots against the new
     * model's LiveData; a null model shows zeros everywhere.
     */
    @Override // app.ui.binding.HomeDashboardBinding
    public void setViewModel(InvoicesViewModel invoicesViewModel) {
        this.mViewModel = invoicesViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Assigns 64 rather than OR-ing it in; since 64 is in every mask, the next pass reads and
     * writes all five totals.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Only id 12 is handled, through setViewModel so the dirty bit and rebind happen; other ids
     * return false, and a non-InvoicesViewModel under 12 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((InvoicesViewModel) variable);
            return true;
        }
        return false;
    }
}
