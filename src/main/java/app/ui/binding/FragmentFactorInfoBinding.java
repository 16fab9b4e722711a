/*
 * Fills a factor detail view from five SectionViewModel live data values. The factor supplies
 * date, code and insert time; payable, quantity, total and price each go through the rial_ph
 * string. Each live data has one dirty bit (1, 2, 4, 8 and 16), with 32 for a new view model and
 * 64 for a full refresh. Each view's mask is its own bit plus 32 and 64, so only affected views
 * are recomputed. Registration index i matches handlerIndex i in onFieldChange, which sets bit 1
 * shifted left by i. The constructor sets no root tag and requests no rebind, so nothing is drawn
 * until setViewModel or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.sefaro.R;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.invoicing.SectionViewModel;

public final class FragmentFactorInfoBinding extends FactorDetailsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler, 8);
        sparseIntArray.put(R.id.price_details, 9);
        sparseIntArray.put(R.id.dotted_line, 10);
    }

    public FragmentFactorInfoBinding(View view, TextView dateText, TextView priceText, LinearLayout detailsLayout,
            TextView codeText, RecyclerView itemsRecycler, TextView quantityText, TextView totalText,
            TextView timeText, TextView unitPriceText) {
        // The views arrive ready-made; no slot mapping, tag clearing or rebind request happens
        // here, and mDirtyFlags starts at 0.
        super(view, dateText, priceText, detailsLayout, codeText, itemsRecycler, quantityText, totalText, timeText,
                unitPriceText);
    }

    // Dirty bits 1..16 follow the five observed live data fields; 32 = view model replaced.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String dateText;
        String codeText;
        String timeText;
        String priceText;
        String quantityText;
        String totalText;
        String unitPriceText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SectionViewModel viewModel = this.viewModel;
        // 127 covers bits 1 through 64, so this block runs whenever any bit is set.
        if ((127L & dirtyFlags) != 0) {
            // 97 is 1|32|64: the factor changed, the view model was replaced, or a full refresh.
            if ((dirtyFlags & 97L) != 0) {
                MutableLiveData<Factor> factorLiveData = viewModel != null ? viewModel.getFactor() : null;
                updateLiveDataRegistration(0, factorLiveData);

                Factor factor = factorLiveData != null ? factorLiveData.getValue() : null;
                Long code = null;
                String time = null;
                String dateF = null;
                if (factor != null) {
                    code = factor.getCode();
                    time = factor.getInsertTime();
                    dateF = factor.getDateF();
                }
                // safeUnbox turns a missing code into 0, so with no factor the code view shows
                // "0".
                String codeStr = String.valueOf(safeUnbox(code));
                dateText = dateF;
                timeText = time;
                codeText = codeStr;
            } else {
                dateText = null;
                codeText = null;
                timeText = null;
            }
            // 98 is 2|32|64. The payable value is what fills unitPriceText.
            if ((dirtyFlags & 98L) != 0) {
                MutableLiveData<Double> unitPriceLiveData = viewModel != null ? viewModel.getPayable() : null;
                updateLiveDataRegistration(1, unitPriceLiveData);

                Double d = unitPriceLiveData != null ? unitPriceLiveData.getValue() : null;
                Object[] argArray = {PriceFormatter.format(d, true)};
                unitPriceText = this.unitPriceText.getResources().getString(R.string.rial_ph, argArray);
            } else {
                unitPriceText = null;
            }
            // 100 is 4|32|64. The quantity is formatted by NumberFormatter but still placed into
            // the rial_ph string.
            if ((dirtyFlags & 100L) != 0) {
                MutableLiveData<Long> quantityLiveData = viewModel != null ? viewModel.getQuantity() : null;
                updateLiveDataRegistration(2, quantityLiveData);

                Long l = quantityLiveData != null ? quantityLiveData.getValue() : null;
                NumberFormatter.getInstance().getClass();
                Object[] argArray = {NumberFormatter.formatNumber(l, true)};
                quantityText = this.quantityText.getResources().getString(R.string.rial_ph, argArray);
            } else {
                quantityText = null;
            }
            // 104 is 8|32|64, for the total.
            if ((dirtyFlags & 104L) != 0) {
                MutableLiveData<Double> totalLiveData = viewModel != null ? viewModel.getTotal() : null;
                updateLiveDataRegistration(3, totalLiveData);

                Double d2 = totalLiveData != null ? totalLiveData.getValue() : null;
                Object[] argArray = {PriceFormatter.format(d2, true)};
                totalText = this.totalText.getResources().getString(R.string.rial_ph, argArray);
            } else {
                totalText = null;
            }
            // 112 is 16|32|64, for the price.
            if ((dirtyFlags & 112L) != 0) {
                MutableLiveData<Double> priceLiveData = viewModel != null ? viewModel.getPrice() : null;
                updateLiveDataRegistration(4, priceLiveData);

                Double d3 = priceLiveData != null ? priceLiveData.getValue() : null;
                Object[] argArray = {PriceFormatter.format(d3, true)};
                priceText = this.priceText.getResources().getString(R.string.rial_ph, argArray);
            } else {
                priceText = null;
            }
        } else {
            dateText = null;
            priceText = null;
            quantityText = null;
            totalText = null;
            unitPriceText = null;
            codeText = null;
            timeText = null;
        }
        // Each write uses the same mask as its computation. For example, flags equal to 4
        // (quantity changed) write only quantityText.
        if ((dirtyFlags & 97L) != 0) {
            BindingAdapters.setText(this.dateText, dateText);
            BindingAdapters.setText(this.codeText, codeText);
            BindingAdapters.setText(this.timeText, timeText);
        }
        if ((dirtyFlags & 112L) != 0) {
            BindingAdapters.setText(this.priceText, priceText);
        }
        if ((dirtyFlags & 100L) != 0) {
            BindingAdapters.setText(this.quantityText, quantityText);
        }
        if ((dirtyFlags & 104L) != 0) {
            BindingAdapters.setText(this.totalText, totalText);
        }
        if ((dirtyFlags & 98L) != 0) {
            BindingAdapters.setText(this.unitPriceText, unitPriceText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int handlerIndex, Object obj, int changeType) {
        // Handlers 0 to 4 set bits 1, 2, 4, 8 and 16 in registration order, and only for
        // changeType 0.
        if (handlerIndex == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (handlerIndex == 1) {
            MutableLiveData liveData2 = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (handlerIndex == 2) {
            MutableLiveData liveData3 = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (handlerIndex == 3) {
            MutableLiveData liveData4 = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (handlerIndex == 4) {
            MutableLiveData liveData5 = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every view's mask, so a new view model refreshes all seven texts and
            // re-registers all five live data.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone falls inside every mask, so it forces a full recompute.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((SectionViewModel) variable);
            return true;
        }
        return false;
    }
}
