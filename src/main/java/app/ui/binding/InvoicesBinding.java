/*
 * Binds five DailyReportItem views to five LiveData pairs held by an InvoicesViewModel, showing
 * the first value of each pair as a count and the second as a sum. Setting the view model, or a
 * change in any observed pair, sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears the bits under the object lock, re-reads only the pairs whose bits are set
 * and pushes their values to the matching views. The LiveData slot number, the dirty bit and the
 * mask used in executeBindings must stay in step for each pair.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NestedCoordinatorLayout;
import com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem;
import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;
import presentation.invoices.profile.InvoicesViewModel;
import kotlin.Pair;

/**
 * Extends InvoicesBindingBase, whose constructor receives the recycler, summary layout, arrow,
 * data layout and search field taken from the bindings array; this class adds the five report
 * items and the binding logic.
 */
public final class InvoicesBinding extends InvoicesBindingBase  {

    /**
     * Maps layout view ids to slots in the bindings array; slots 6 to 14 come from here, while
     * slots 0 to 5 hold the root and the five report items whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_card, 6);
        sViewsWithIds.put(R.id.invoices_summary, 7);
        sViewsWithIds.put(R.id.invoices_summary_title, 8);
        sViewsWithIds.put(R.id.invoices_summary_arrow, 9);
        sViewsWithIds.put(R.id.invoices_summary_data, 10);
        sViewsWithIds.put(R.id.search_layout, 11);
        sViewsWithIds.put(R.id.search_filter, 12);
        sViewsWithIds.put(R.id.search, 13);
        sViewsWithIds.put(R.id.invoices_recycler, 14);
    }
    // views
    public final com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem mboundView1;
    public final com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem mboundView2;
    public final com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem mboundView3;
    public final com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem mboundView4;
    public final com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem mboundView5;

    /**
     * Collects the views under root into a 15-slot array, one slot for each index 0 to 14 used
     * below, then hands it to the private constructor.
     */
    public InvoicesBinding(View root) {
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }
    private InvoicesBinding(View root, Object[] bindings) {
        super(root
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            );
        ((com.cyridex.gheyasintegrated.component.NestedCoordinatorLayout) bindings[0]).setTag(null);
        // Each cast assumes the layout puts a DailyReportItem at this slot; a different view type
        // there throws ClassCastException during construction.
        this.mboundView1 = (com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem) bindings[1];
        // The tag served only to locate the view while mapping, so it is cleared once the
        // reference is stored.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem) bindings[5];
        this.mboundView5.setTag(null);
        // Marks root as owned by this binding so the binding can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
                // Field initialisers run before this body, so the all-ones value set at the
                // declaration is overwritten here; 0x40 alone is enough for a first full pass
                // because every update mask in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it now; with no view model yet, the first
        // pass shows 0 for every count and sum.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including one from a change whose pass has not run yet, reports pending
        // work; the lock is the same one every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(presentation.invoices.profile.InvoicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Id 12 is the same variable id that setVariable accepts, so property listeners on this
        // binding learn that the variable changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 counterThree, 1
        // counterFive, 2 counterTwo, 3 counterFour, 4 counterOne; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCounterThree((androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeViewModelCounterFive((androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelCounterTwo((androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeViewModelCounterFour((androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeViewModelCounterOne((androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCounterThree(androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> ViewModelCounterThree, int fieldId) {
        // Only fieldId 0 marks the pair dirty; a true result lets the base class schedule a
        // rebind, while false leaves the flags untouched. The four handlers below follow the same
        // pattern with their own bit.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x1 falls inside mask 0x61 only, so the next pass refreshes just
                        // counterThree and mboundView3.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelCounterFive(androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> ViewModelCounterFive, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x2 selects mask 0x62, refreshing counterFive into mboundView5.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelCounterTwo(androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> ViewModelCounterTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x4 selects mask 0x64, refreshing counterTwo into mboundView2.
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelCounterFour(androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> ViewModelCounterFour, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x8 selects mask 0x68, refreshing counterFour into mboundView4.
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelCounterOne(androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> ViewModelCounterOne, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Bit 0x10 selects mask 0x70, refreshing counterOne into mboundView1.
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that lands while the views
        // are being set raises a new bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        presentation.invoices.profile.InvoicesViewModel viewModel = this.viewModel;
        // first of each pair is the count, second the sum
        int counterOneCount = 0;
        int counterOneSum = 0;
        int counterTwoCount = 0;
        int counterTwoSum = 0;
        int counterThreeCount = 0;
        int counterThreeSum = 0;
        int counterFourCount = 0;
        int counterFourSum = 0;
        int counterFiveCount = 0;
        int counterFiveSum = 0;

        // 0x7f covers all seven flag bits; with none set, the method writes nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is counterThree (0x1), viewModel (0x20) and full invalidation (0x40); the same
            // mask guards the write to mboundView3, so that view only receives values that were
            // read here in this pass.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> viewModelCounterThree = null;
                    Pair<java.lang.Integer,java.lang.Integer> counterThreeGet0 = null;
                    java.lang.Integer counterThreeFirst = null;
                    java.lang.Integer counterThreeSecond = null;

                    if (viewModel != null) {
                        // read viewModel.counterThree
                        viewModelCounterThree = viewModel.getCounterThree();
                    }
                    // Called even with null: registering null in slot 0 drops any earlier
                    // observation, and a different LiveData replaces the old one, so the binding
                    // watches only the current model's pair.
                    updateLiveDataRegistration(0, viewModelCounterThree);


                    if (viewModelCounterThree != null) {
                        // read viewModel.counterThree.get()
                        counterThreeGet0 = viewModelCounterThree.getValue();
                    }


                    // A null pair leaves both Integers null, and safeUnbox turns null into 0, so a
                    // missing model, an unset LiveData or a null pair all display count 0 and sum
                    // 0; Pair(3, 1500) gives count 3 and sum 1500.
                    if (counterThreeGet0 != null) {
                        // read viewModel.counterThree.get().first
                        counterThreeFirst = counterThreeGet0.getFirst();
                        // read viewModel.counterThree.get().second
                        counterThreeSecond = counterThreeGet0.getSecond();
                    }


                    // read safeUnbox(viewModel.counterThree.get().first)
                    counterThreeCount = safeUnbox(counterThreeFirst);
                    // read safeUnbox(viewModel.counterThree.get().second)
                    counterThreeSum = safeUnbox(counterThreeSecond);
            }
            // Mask 0x62 is counterFive's own bit 0x2 plus the viewModel and full-invalidation
            // bits; it feeds mboundView5.
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> viewModelCounterFive = null;
                    Pair<java.lang.Integer,java.lang.Integer> counterFiveGet0 = null;
                    java.lang.Integer counterFiveFirst = null;
                    java.lang.Integer counterFiveSecond = null;

                    if (viewModel != null) {
                        // read viewModel.counterFive
                        viewModelCounterFive = viewModel.getCounterFive();
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelCounterFive);


                    if (viewModelCounterFive != null) {
                        // read viewModel.counterFive.get()
                        counterFiveGet0 = viewModelCounterFive.getValue();
                    }


                    if (counterFiveGet0 != null) {
                        // read viewModel.counterFive.get().second
                        counterFiveSecond = counterFiveGet0.getSecond();
                        // read viewModel.counterFive.get().first
                        counterFiveFirst = counterFiveGet0.getFirst();
                    }


                    // read safeUnbox(viewModel.counterFive.get().second)
                    counterFiveSum = safeUnbox(counterFiveSecond);
                    // read safeUnbox(viewModel.counterFive.get().first)
                    counterFiveCount = safeUnbox(counterFiveFirst);
            }
            // Mask 0x64 feeds mboundView2 from counterTwo, observed in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> viewModelCounterTwo = null;
                    Pair<java.lang.Integer,java.lang.Integer> counterTwoGet0 = null;
                    java.lang.Integer counterTwoFirst = null;
                    java.lang.Integer counterTwoSecond = null;

                    if (viewModel != null) {
                        // read viewModel.counterTwo
                        viewModelCounterTwo = viewModel.getCounterTwo();
                    }
                    updateLiveDataRegistration(2, viewModelCounterTwo);


                    if (viewModelCounterTwo != null) {
                        // read viewModel.counterTwo.get()
                        counterTwoGet0 = viewModelCounterTwo.getValue();
                    }


                    if (counterTwoGet0 != null) {
                        // read viewModel.counterTwo.get().second
                        counterTwoSecond = counterTwoGet0.getSecond();
                        // read viewModel.counterTwo.get().first
                        counterTwoFirst = counterTwoGet0.getFirst();
                    }


                    // read safeUnbox(viewModel.counterTwo.get().second)
                    counterTwoSum = safeUnbox(counterTwoSecond);
                    // read safeUnbox(viewModel.counterTwo.get().first)
                    counterTwoCount = safeUnbox(counterTwoFirst);
            }
            // Mask 0x68 feeds mboundView4 from counterFour, observed in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> viewModelCounterFour = null;
                    Pair<java.lang.Integer,java.lang.Integer> counterFourGet0 = null;
                    java.lang.Integer counterFourFirst = null;
                    java.lang.Integer counterFourSecond = null;

                    if (viewModel != null) {
                        // read viewModel.counterFour
                        viewModelCounterFour = viewModel.getCounterFour();
                    }
                    updateLiveDataRegistration(3, viewModelCounterFour);


                    if (viewModelCounterFour != null) {
                        // read viewModel.counterFour.get()
                        counterFourGet0 = viewModelCounterFour.getValue();
                    }


                    if (counterFourGet0 != null) {
                        // read viewModel.counterFour.get().first
                        counterFourFirst = counterFourGet0.getFirst();
                        // read viewModel.counterFour.get().second
                        counterFourSecond = counterFourGet0.getSecond();
                    }


                    // read safeUnbox(viewModel.counterFour.get().first)
                    counterFourCount = safeUnbox(counterFourFirst);
                    // read safeUnbox(viewModel.counterFour.get().second)
                    counterFourSum = safeUnbox(counterFourSecond);
            }
            // Mask 0x70 feeds mboundView1 from counterOne, observed in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.lifecycle.MutableLiveData<Pair<java.lang.Integer,java.lang.Integer>> viewModelCounterOne = null;
                    Pair<java.lang.Integer,java.lang.Integer> counterOneGet0 = null;
                    java.lang.Integer counterOneFirst = null;
                    java.lang.Integer counterOneSecond = null;

                    if (viewModel != null) {
                        // read viewModel.counterOne
                        viewModelCounterOne = viewModel.getCounterOne();
                    }
                    updateLiveDataRegistration(4, viewModelCounterOne);


                    if (viewModelCounterOne != null) {
                        // read viewModel.counterOne.get()
                        counterOneGet0 = viewModelCounterOne.getValue();
                    }


                    if (counterOneGet0 != null) {
                        // read viewModel.counterOne.get().second
                        counterOneSecond = counterOneGet0.getSecond();
                        // read viewModel.counterOne.get().first
                        counterOneFirst = counterOneGet0.getFirst();
                    }


                    // read safeUnbox(viewModel.counterOne.get().second)
                    counterOneSum = safeUnbox(counterOneSecond);
                    // read safeUnbox(viewModel.counterOne.get().first)
                    counterOneCount = safeUnbox(counterOneFirst);
            }
        }
        // Views are numbered by counter name, not by slot: counterOne goes to mboundView1 although
        // it is observed in slot 4.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setCount(counterOneCount);
            this.mboundView1.setSum(counterOneSum);
        }
        // Each write uses the same mask as its read block; for example dirty bit 0x4 alone runs
        // only the 0x64 read and this mboundView2 write, leaving the other four views as they
        // were.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView2.setCount(counterTwoCount);
            this.mboundView2.setSum(counterTwoSum);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView3.setCount(counterThreeCount);
            this.mboundView3.setSum(counterThreeSum);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setCount(counterFourCount);
            this.mboundView4.setSum(counterFourSum);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView5.setCount(counterFiveCount);
            this.mboundView5.setSum(counterFiveSum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.counterThree
        flag 1 (0x2L): viewModel.counterFive
        flag 2 (0x4L): viewModel.counterTwo
        flag 3 (0x8L): viewModel.counterFour
        flag 4 (0x10L): viewModel.counterOne
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone is part of every mask, so all five pairs are re-read
        // and every view is rewritten.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id handled; the cast throws ClassCastException if the object is
        // not an InvoicesViewModel.
        if (12 == variableId) {
            setViewModel((presentation.invoices.profile.InvoicesViewModel) variable);
            return true;
        }
        return false;
    }
}
