/*
 * Binds a layout to a TransactionViewModel and shows a balance, an amount, the TarafH name, a
 * state label and a direction word taken from string resources. Four LiveData objects are
 * registered in executeBindings. Their changes reach onFieldChange and set bits 0x1 to 0x8, a new
 * view model sets 0x10, and full invalidation sets 0x20. executeBindings takes and clears these
 * bits and refreshes only the views whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import app.model.OperationType;
import app.treasury.viewmodel.TransactionViewModel;
import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bit layout: 0x1 is the balance, 0x2 the state, 0x4 the amount, 0x8 TarafH, 0x10 the view model
 * and 0x20 full invalidation. Each mask in executeBindings is one field bit plus 0x30.
 */
public
final class RemainderBinding extends FactorChartBindingBase {

    
    /**
     * Maps the ids of views without binding expressions to slots 6 to 18; slots 0 to 5 are the
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Read and written under this object's lock; the constructor replaces the initial -1 with
     * 0x20.
     */
    public long dirtyFlags = -1L;
    
    public final TextView personNameText;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.main_toolbar, 6 );
        sViewsWithIds.put( R.id.img_close, 7 );
        sViewsWithIds.put( R.id.img_delete, 8 );
        sViewsWithIds.put( R.id.scroll_main, 9 );
        sViewsWithIds.put( R.id.main_image, 10 );
        sViewsWithIds.put( R.id.remainder_from_person, 11 );
        sViewsWithIds.put( R.id.remainder_from_invoice, 12 );
        sViewsWithIds.put( R.id.lay_price, 13 );
        sViewsWithIds.put( R.id.edt_price, 14 );
        sViewsWithIds.put( R.id.add_all_remaining, 15 );
        sViewsWithIds.put( R.id.bottom_buttons, 16 );
        sViewsWithIds.put( R.id.save, 17 );
        sViewsWithIds.put( R.id.cancel, 18 );
    }

    /**
     * mapBindings fills a 19-slot array from the view tree under root.
     */
    public RemainderBinding( final View root) {
        this( root, mapBindings(null, root, 19, null, sViewsWithIds) );
    }

    /**
     * Casts each slot to the type the superclass expects, then clears the binding tags, takes
     * personNameText from slot 3, tags the root and schedules a full bind.
     */
    private RemainderBinding( final View root, final Object[] bindings) {
        super( root,
                (( MaterialButton ) bindings[15]),
                (( TextInputEditText ) bindings[14]),
                (( TextView ) bindings[2]),
                (( AppCompatImageView ) bindings[7]),
                (( TextInputLayout ) bindings[13]),
                (( TextView ) bindings[4]),
                (( CardView ) bindings[12]),
                (( CardView ) bindings[11]),
                (( TextView ) bindings[5]),
                (( MaterialButton ) bindings[17]),
                (( MaterialTextView ) bindings[1]) );
        this.dateText.setTag( null );
        (( RelativeLayout ) bindings[0]).setTag( null );
        this.personNameText = (( TextView ) bindings[3]);
        this.personNameText.setTag( null );
        this.titleText.setTag( null );
        this.summaryText.setTag( null );
        this.monthlyButton.setTag( null );
        setRootTag(root);
        // mark every binding dirty
        synchronized(this) {
                // 32 is 0x20, which every mask contains, so the first pass fills all five bound
                // views.
                dirtyFlags = 32L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setChartViewModel(TransactionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChartViewModelBalance((MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onChangeChartViewModelState((MutableLiveData<OperationType>) object, fieldId);
            case 2 :
                return onChangeChartViewModelAmount((MutableLiveData<Double>) object, fieldId);
            case 3 :
                return onChangeChartViewModelTarafH((MutableLiveData<TarafH>) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Marks bit 0x1 only when fieldId is 0; any other fieldId returns false and sets no bit. The
     * next three handlers do the same with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeChartViewModelBalance(MutableLiveData<Double> ChartViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartViewModelState(MutableLiveData<OperationType> ChartViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartViewModelAmount(MutableLiveData<Double> ChartViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartViewModelTarafH(MutableLiveData<TarafH> ChartViewModelTarafH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        TransactionViewModel viewModel = this.viewModel;
        String balanceText = null;
        String stateLabel = null;
        String amountText = null;
        String tarafHName = null;
        String directionText = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    MutableLiveData<Double> balanceD = null;
                    if (viewModel != null) {
                        balanceD = viewModel.getBalance();
                    }
                    updateLiveDataRegistration(0, balanceD);

                    Double balanceD1 = null;
                    if (balanceD != null) {
                        balanceD1 = balanceD.getValue();
                    }

                    // The value stays a Double, so a missing LiveData or value passes null to
                    // formatPrice instead of 0.0.
                    balanceText = HtmlAppender.concat(PriceFormatter.formatPrice(balanceD1, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        MutableLiveData<OperationType> operationType = null;
                        if (viewModel != null) {
                            operationType = viewModel.getState();
                        }
                        updateLiveDataRegistration(1, operationType);

                        OperationType operationTypeD = null;
                        if (operationType != null) {
                            operationTypeD = operationType.getValue();
                        }

                        // A null type gives a null title.
                        String operationTypeDStringFa = operationTypeD != null ? operationTypeD.getTitle() : null;

                        // This is an identity check against Receive; null or any other type
                        // selects R.string.to.
                        boolean operationTypeReceive = (operationTypeD) == (OperationType.Receive);
                        
                        if((dirtyFlags & 0x32L) != 0) {
                                if(operationTypeReceive) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }

                        // The state label is the type's title plus a fixed suffix string.
                        stateLabel = HtmlAppender.concat(operationTypeDStringFa, " \u0646\u0642\u062f\u06cc");
                        // The resources are reached through dateText, which is also the view that
                        // receives this text.
                        directionText = dateText.getResources().getString(operationTypeReceive ? R.string.from : R.string.to);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        MutableLiveData<Double> amount = null;
                        if (viewModel != null) {
                            amount = viewModel.getAmount();
                        }
                        updateLiveDataRegistration(2, amount);

                        Double amountD = null;
                        if (amount != null) {
                            amountD = amount.getValue();
                        }

                        amountText = HtmlAppender.concat(PriceFormatter.formatPrice(amountD, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        MutableLiveData<TarafH> tarafH = null;
                        if (viewModel != null) {
                            tarafH = viewModel.getTarafH();
                        }
                        updateLiveDataRegistration(3, tarafH);

                        TarafH tarafHD = null;
                        if (tarafH != null) {
                            tarafHD = tarafH.getValue();
                        }

                        if (tarafHD != null) {
                            tarafHName = tarafHD.getName();
                        }
                }
        }
        // The direction word goes to dateText and the state label to monthlyButton.
        if ((dirtyFlags & 0x32L) != 0) {
                BindingAdapters.setText(dateText, directionText);
                BindingAdapters.setText(monthlyButton, stateLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                BindingAdapters.setText(personNameText, tarafHName);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // The amount is shown in titleText, while the balance goes to summaryText below.
                BindingAdapters.setText(titleText, amountText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                BindingAdapters.setText(summaryText, balanceText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setChartViewModel((TransactionViewModel) variable);
            return true;
        }
        return false;
    }
}
