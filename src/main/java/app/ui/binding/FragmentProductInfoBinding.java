package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category;
import com.cyridex.sefaro.R;

import app.util.format.PriceFormatter;

import app.store.viewmodel.ProductDescriptionViewModel;

/**
 * Binds the selected Kala and its category from ProductDescriptionViewModel into seven text views.
 * No listeners are attached, so nothing flows back from the views.
 */
public final class FragmentProductInfoBinding extends ViewModelBindingBase {

    public final TextView groupNameText;
    public final TextView noFanyText;
    public final TextView unitNameText;
    public final TextView buyPriceText;
    public final TextView eshopPriceText;
    public final TextView taxText;
    public final TextView categoryNameText;
    // Bit 0: selected kala, bit 1: category, bit 2: view model, bit 3: full rebind; higher bits pick the displayed texts.
    public long dirtyFlags = -1L;

    /**
     * The casts expect index 0 to be the NestedScrollView root and indexes 1 to 7 to be the texts
     * in field order. A mismatch fails with ClassCastException.
     */
    public FragmentProductInfoBinding(View view) {
        super(null, view, 2);
        Object[] bindings = mapBindings(null, view, 8, null, null);
        ((NestedScrollView) bindings[0]).setTag(null);
        groupNameText = (TextView) bindings[1];
        groupNameText.setTag(null);
        noFanyText = (TextView) bindings[2];
        noFanyText.setTag(null);
        unitNameText = (TextView) bindings[3];
        unitNameText.setTag(null);
        buyPriceText = (TextView) bindings[4];
        buyPriceText.setTag(null);
        eshopPriceText = (TextView) bindings[5];
        eshopPriceText.setTag(null);
        taxText = (TextView) bindings[6];
        taxText.setTag(null);
        categoryNameText = (TextView) bindings[7];
        categoryNameText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 3 alone replaces the field's -1, so the first pass takes every kala and category
            // branch. 8 falls inside both mask 13 and mask 14.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Mask 13 (bits 0, 2, 3) drives the six kala texts and mask 14 (bits 1, 2, 3) the category
     * text. A category-only change therefore leaves the kala texts untouched.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the same lock i() uses. A change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDescriptionViewModel viewModel = this.viewModel;
        boolean mashmol_Maleyat;
        Double eshopPrice;
        boolean noBuyPrice;
        boolean noEshopPrice;
        String name;
        boolean noName;
        String v_UnitName;
        Double buyPrice;
        String no_Fany;
        String v_NameGroup;
        if ((flags & 15) != 0) {
            long kalaChanged = flags & 13;
            if (kalaChanged != 0) {
                androidx.lifecycle.MutableLiveData<Kala> selectedKala;
                if (viewModel != null) {
                    selectedKala = viewModel.selectedKala;
                } else {
                    selectedKala = null;
                }
                // Local field 0 must match case 0 in i(), which marks bit 0. Registering on every
                // pass follows whichever LiveData the current view model holds.
                updateLiveDataRegistration(0, selectedKala);
                Kala kala;
                if (selectedKala != null) {
                    kala = selectedKala.getValue();
                } else {
                    kala = null;
                }
                if (kala != null) {
                    mashmol_Maleyat = kala.getMashmol_Maleyat();
                    v_UnitName = kala.getV_UnitName();
                    buyPrice = kala.getBuyPrice();
                    no_Fany = kala.getNo_Fany();
                    v_NameGroup = kala.getV_NameGroup();
                    eshopPrice = kala.getEshopPrice();
                } else {
                    mashmol_Maleyat = false;
                    eshopPrice = null;
                    v_UnitName = null;
                    buyPrice = null;
                    no_Fany = null;
                    v_NameGroup = null;
                }
                if (kalaChanged != 0) {
                    // 512 selects the included-tax text for taxText and 256 the other one.
                    flags = mashmol_Maleyat ? flags | 512 : flags | 256;
                }
                // A null price counts as 0.0, so null and zero both show fill_empty_four. For
                // example, buyPrice null gives noBuyPrice true and flag 2048, while 1500.0 sets
                // 1024 and gets formatted.
                double buyPriceValue = buyPrice == null ? 0.0d : buyPrice.doubleValue();
                double eshopPriceValue = eshopPrice == null ? 0.0d : eshopPrice.doubleValue();
                noBuyPrice = buyPriceValue == 0.0d;
                noEshopPrice = eshopPriceValue == 0.0d;
                if ((flags & 13) != 0) {
                    flags = noBuyPrice ? flags | 2048 : flags | 1024;
                }
                if ((flags & 13) != 0) {
                    flags = noEshopPrice ? flags | 128 : flags | 64;
                }
            } else {
                noBuyPrice = false;
                mashmol_Maleyat = false;
                noEshopPrice = false;
                eshopPrice = null;
                v_UnitName = null;
                buyPrice = null;
                no_Fany = null;
                v_NameGroup = null;
            }
            long categoryChanged = flags & 14;
            if (categoryChanged != 0) {
                androidx.lifecycle.MutableLiveData<Kala_Category> categories;
                if (viewModel != null) {
                    categories = viewModel.categories;
                } else {
                    categories = null;
                }
                // Local field 1 pairs with case 1 in i(), which marks bit 1.
                updateLiveDataRegistration(1, categories);
                Kala_Category category;
                if (categories != null) {
                    category = categories.getValue();
                } else {
                    category = null;
                }
                if (category != null) {
                    name = category.getName();
                } else {
                    name = null;
                }
                // Only null counts as missing; an empty name is shown as it is.
                noName = name == null;
                if (categoryChanged != 0) {
                    flags |= noName ? 32 : 16;
                }
            } else {
                name = null;
                noName = false;
            }
        } else {
            name = null;
            eshopPrice = null;
            buyPrice = null;
            v_UnitName = null;
            no_Fany = null;
            v_NameGroup = null;
            noBuyPrice = false;
            noName = false;
            mashmol_Maleyat = false;
            noEshopPrice = false;
        }
        long categoryBits = flags & 14;
        if (categoryBits != 0) {
            if (noName) {
                name = categoryNameText.getResources().getString(R.string.fill_empty_four);
            }
        } else {
            name = null;
        }
        // Formatting runs only when bit 64 marks a non-zero price. Otherwise the value stays null
        // and fill_empty_four replaces it below.
        String formattedEshopPrice = (flags & 64) != 0 ? PriceFormatter.format(eshopPrice, true) : null;
        String taxStatus;
        if ((flags & 256) != 0) {
            taxStatus = "بدون مالیات و ارزش افزوده";
        } else {
            taxStatus = null;
        }
        String formattedBuyPrice = (flags & 1024) != 0 ? PriceFormatter.format(buyPrice, true) : null;
        String withTaxStatus;
        if ((flags & 512) != 0) {
            withTaxStatus = "شامل مالیات و ارزش افزوده";
        } else {
            withTaxStatus = null;
        }
        long kalaBits = flags & 13;
        String buyPriceDisplay;
        String eshopPriceDisplay;
        if (kalaBits != 0) {
            eshopPriceDisplay = noEshopPrice ? eshopPriceText.getResources().getString(R.string.fill_empty_four) : formattedEshopPrice;
            if (mashmol_Maleyat) {
                // taxStatus already holds the bit 256 text; a Kala with mashmol_Maleyat swaps in
                // the bit 512 text.
                taxStatus = withTaxStatus;
            }
            buyPriceDisplay = noBuyPrice ? buyPriceText.getResources().getString(R.string.fill_empty_four) : formattedBuyPrice;
        } else {
            buyPriceDisplay = null;
            eshopPriceDisplay = null;
            taxStatus = null;
        }
        if (kalaBits != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(groupNameText, v_NameGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noFanyText, no_Fany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(unitNameText, v_UnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(buyPriceText, buyPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(eshopPriceText, eshopPriceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(taxText, taxStatus);
        }
        if (categoryBits != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(categoryNameText, name);
        }
    }

    /**
     * True while any bit still waits for a pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Only fieldId 0 on local fields 0 and 1 marks anything dirty; everything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 lies in both masks 13 and 14. A new view model therefore refreshes every text and
     * re-registers both observers.
     */
    @Override
    public final void setViewModel(ProductDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((ProductDescriptionViewModel) variable);
            return true;
        }
        return false;
    }
}
