/*
 * Binds a form layout to a TreasuryAddArticleViewModel. It shows the document summary, four
 * channel amounts, a total, the operation type and the TarafH name, and writes user edits of the
 * summary field back into the document. Changes arrive through setViewModel, or through
 * onFieldChange for the eight LiveData objects registered during binding. Each change sets a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * recomputes only the affected strings and pushes them into the views; bit 0x100 marks a new view
 * model and bit 0x200 a full invalidation, so either one refreshes every field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OperationType;
import app.treasury.viewmodel.TreasuryAddArticleViewModel;
import app.ui.binding.adapters.BindingAdapters;
import app.util.format.PriceFormatter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bit layout of dirtyFlags: bits 0 to 7 are one per observed LiveData, in onFieldChange order,
 * 0x100 is the view model variable and 0x200 is full invalidation. Every mask in executeBindings
 * is one field bit plus 0x300, so a field block runs when its own LiveData changed, when the model
 * was replaced or when everything was invalidated.
 */
public
final class PayReceiveBinding extends TreasuryAddArticleBinding {

    
    /**
     * Maps the ids of views that carry no binding expression to slots 15 to 42 of the bindings
     * array; slots 0 to 14 are the tagged views that mapBindings finds by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pushes user edits of summaryText back into the document. It is attached only in a pass that
     * has the full-invalidation bit 0x200 set.
     */
    public final InverseBindingListener summaryListener;
    
    /**
     * Pending-change bits, read and written only under this object's lock. The initial -1 is
     * replaced by 0x200 in the constructor before any pass runs.
     */
    public long dirtyFlags = -1L;
    
    /**
     * The five amount TextViews come from bindings slots 5 to 9, and each shows an amount
     * formatted by PriceFormatter followed by a fixed suffix string.
     */
    public final TextView bankAmountText;
    
    public final TextView cashAmountText;
    
    public final TextView posAmountText;
    
    public final TextView totalAmountText;
    
    public final TextView chequeAmountText;

    /**
     * May be null. In that case every LiveData lookup in executeBindings yields null, the amounts
     * show as 0.0 and the other texts become null.
     */
    private TreasuryAddArticleViewModel viewModel;
    private final MaterialButton cashAddButton;
    private final MaterialButton posAddButton;
    private final MaterialButton chequeAddButton;
    private final MaterialButton bankAddButton;
    private final MaterialButton wallet;
    private final MaterialTextView personNameText;
    private final TextInputLayout titleInput;
    private final AutoCompleteTextView editMultiline;
    private final TextInputEditText summaryText;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.toolbar, 15 );
        sViewsWithIds.put( R.id.img_back, 16 );
        sViewsWithIds.put( R.id.content, 17 );
        sViewsWithIds.put( R.id.receipt_page_detail_date, 18 );
        sViewsWithIds.put( R.id.edt_date, 19 );
        sViewsWithIds.put( R.id.activity_pay_receive_save_description_lay, 20 );
        sViewsWithIds.put( R.id.total_shimmer, 21 );
        sViewsWithIds.put( R.id.more_detail, 22 );
        sViewsWithIds.put( R.id.cash_shimmer, 23 );
        sViewsWithIds.put( R.id.pos_shimmer, 24 );
        sViewsWithIds.put( R.id.cheque_shimmer, 25 );
        sViewsWithIds.put( R.id.bank_shimmer, 26 );
        sViewsWithIds.put( R.id.more_detail_toggle, 27 );
        sViewsWithIds.put( R.id.toggle_text, 28 );
        sViewsWithIds.put( R.id.toggle_icon, 29 );
        sViewsWithIds.put( R.id.cash_image, 30 );
        sViewsWithIds.put( R.id.recycler_cash, 31 );
        sViewsWithIds.put( R.id.pos_image, 32 );
        sViewsWithIds.put( R.id.recycler_pos, 33 );
        sViewsWithIds.put( R.id.cheque_image, 34 );
        sViewsWithIds.put( R.id.recycler_cheque, 35 );
        sViewsWithIds.put( R.id.wallet_image, 36 );
        sViewsWithIds.put( R.id.recycler_wallet, 37 );
        sViewsWithIds.put( R.id.bank_image, 38 );
        sViewsWithIds.put( R.id.recycler_bank, 39 );
        sViewsWithIds.put( R.id.bottom_bar, 40 );
        sViewsWithIds.put( R.id.save, 41 );
        sViewsWithIds.put( R.id.cancel, 42 );
    }

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array, by tag for slots 0 to
     * 14 and through sViewsWithIds for slots 15 to 42, then passes it to the private constructor.
     */
    public PayReceiveBinding( final View root) {
        this( root, mapBindings(null, root, 43, null, sViewsWithIds) );
    }

    /**
     * Casts each slot to the type the superclass expects, so a layout view of another type throws
     * ClassCastException here. It then stores the fields, clears the binding tags, tags the root
     * and schedules the first full bind.
     */
    private PayReceiveBinding( final View root, final Object[] bindings) {
        super( root,
                (( MaterialButton ) bindings[14]),
                (( MaterialButton ) bindings[10]),
                (( MaterialButton ) bindings[12]),
                (( MaterialButton ) bindings[11]),
                (( MaterialButton ) bindings[13]),
                (( ShimmerFrameLayout ) bindings[26]),
                (( MaterialButton ) bindings[42]),
                (( ShimmerFrameLayout ) bindings[23]),
                (( ShimmerFrameLayout ) bindings[25]),
                (( NestedScrollView ) bindings[17]),
                (( TextInputEditText ) bindings[19]),
                (( TextInputEditText ) bindings[4]),
                (( AppCompatImageView ) bindings[16]),
                (( LinearLayout ) bindings[22]),
                (( LinearLayout ) bindings[27]),
                (( ShimmerFrameLayout ) bindings[24]),
                (( RecyclerView ) bindings[39]),
                (( RecyclerView ) bindings[31]),
                (( RecyclerView ) bindings[35]),
                (( RecyclerView ) bindings[33]),
                (( MaterialButton ) bindings[41]),
                (( AutoCompleteTextView ) bindings[3]),
                (( TextInputLayout ) bindings[2]),
                (( ImageView ) bindings[29]),
                (( ShimmerFrameLayout ) bindings[21]),
                (( MaterialTextView ) bindings[1]) );
        // Gives views the superclass already holds the names executeBindings uses, pairing them by
        // position; for example, the bank button is firstButton and the cash button is
        // secondButton.
        this.cashAddButton = secondButton;
        this.posAddButton = fourthButton;
        this.chequeAddButton = thirdButton;
        this.bankAddButton = firstButton;
        this.wallet = fifthButton;
        this.personNameText = titleText;
        this.titleInput = inputLayout;
        this.editMultiline = cityDropdown;
        this.summaryText = phoneInput;
        // writes the edited summary text back into the current document
        summaryListener =  new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The null checks below stop silently if the view model, its LiveData or the
                // document is missing, so an edit made before a document exists is dropped. The
                // document is changed in place and no new LiveData value is set, so observers of
                // that LiveData are not notified.
                String callbackArg_0 = BindingAdapters.getTextString( summaryText );
                
                TreasuryAddArticleViewModel viewModel = PayReceiveBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData<Trs_SanadS> viewModelSummary = viewModel.getSanad();
                    if (viewModelSummary != null) {
                        Trs_SanadS trs_SanadS = viewModelSummary.getValue();

                        if (trs_SanadS != null) {
                            trs_SanadS.setSummery(callbackArg_0);
                        }
                    }
                }
            }
        };
        // Clears the layout tags that mapBindings used to locate these views.
        this.cashAddButton.setTag( null );
        this.posAddButton.setTag( null );
        this.chequeAddButton.setTag( null );
        this.bankAddButton.setTag( null );
        this.wallet.setTag( null );
        this.summaryText.setTag( null );
        (( ConstraintLayout ) bindings[0]).setTag( null );
        this.bankAmountText = (( TextView ) bindings[5]);
        this.bankAmountText.setTag( null );
        this.cashAmountText = (( TextView ) bindings[6]);
        this.cashAmountText.setTag( null );
        this.posAmountText = (( TextView ) bindings[7]);
        this.posAmountText.setTag( null );
        this.totalAmountText = (( TextView ) bindings[8]);
        this.totalAmountText.setTag( null );
        this.chequeAmountText = (( TextView ) bindings[9]);
        this.chequeAmountText.setTag( null );
        this.personNameText.setTag( null );
        this.titleInput.setTag( null );
        this.editMultiline.setTag( null );
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // mark every binding dirty
        synchronized(this) {
                // 512 is 0x200, which every mask in executeBindings contains, so the first pass
                // fills all views and also attaches summaryListener.
                dirtyFlags = 512L;
        }
        // Only schedules executeBindings; it does not run it immediately.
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
    public final void setViewModel(TreasuryAddArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Announces the change under variable id 12, the same id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummary((MutableLiveData<Trs_SanadS>) object, fieldId);
            case 1 :
                return onChangeViewModelCashAmount((MutableLiveData<Double>) object, fieldId);
            case 2 :
                return onChangeViewModelPosAmount((MutableLiveData<Double>) object, fieldId);
            case 3 :
                return onChangeViewModelChequeAmount((MutableLiveData<Double>) object, fieldId);
            case 4 :
                return onChangeViewModelBankAmount((MutableLiveData<Double>) object, fieldId);
            case 5 :
                return onChangeViewModelOperationType((MutableLiveData<OperationType>) object, fieldId);
            case 6 :
                return onChangeViewModelTarafH((MutableLiveData<TarafH>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalAmount((MutableLiveData<Double>) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Marks bit 0x1 only when fieldId is 0. Any other fieldId returns false and sets no bit, so no
     * rebind follows; the handlers below follow the same rule with their own bit.
     */
    private boolean onChangeViewModelSummary(MutableLiveData<Trs_SanadS> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, which drives the 0x302 block that reformats the cash amount.
     */
    private boolean onChangeViewModelCashAmount(MutableLiveData<Double> ViewModelCashAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, which drives the POS block (mask 0x304).
     */
    private boolean onChangeViewModelPosAmount(MutableLiveData<Double> ViewModelPosAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, which drives the cheque block (mask 0x308).
     */
    private boolean onChangeViewModelChequeAmount(MutableLiveData<Double> ViewModelChequeAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, which drives the bank block (mask 0x310).
     */
    private boolean onChangeViewModelBankAmount(MutableLiveData<Double> ViewModelBankAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, which drives the operation-type block that rewrites the five button texts,
     * the hint and the dropdown.
     */
    private boolean onChangeViewModelOperationType(MutableLiveData<OperationType> ViewModelOperationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, which refreshes the two views that show the TarafH name.
     */
    private boolean onChangeViewModelTarafH(MutableLiveData<TarafH> ViewModelTarafH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, which drives the total block (mask 0x380).
     */
    private boolean onChangeViewModelTotalAmount(MutableLiveData<Double> ViewModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps every block of this pass on the same model, even if setViewModel runs
        // meanwhile.
        TreasuryAddArticleViewModel viewModel = this.viewModel;
        String trs_SanadS1Summery = null;
        String cashAmountString = null;
        String posAmountString = null;
        String chequeAmountString = null;
        String bankAmountString = null;
        String totalAmountString = null;
        String viewModelOperationTypeLabel = null;
        String viewModelOperationTypeValue = null;
        String operationTypeHint = null;
        String tarafH1Name = null;

        // 0x3ff covers bits 0 to 9: all eight field bits plus the view-model and full-invalidation
        // bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        MutableLiveData<Trs_SanadS> viewModelSummary = null;
                        if (viewModel != null) {
                            viewModelSummary = viewModel.getSanad();
                        }
                        // Moves the slot 0 observer onto the current LiveData, or drops it when
                        // that is null, so later document changes come back through onFieldChange
                        // case 0.
                        updateLiveDataRegistration(0, viewModelSummary);

                        Trs_SanadS trs_SanadS1 = null;
                        if (viewModelSummary != null) {
                            trs_SanadS1 = viewModelSummary.getValue();
                        }

                        // A null document leaves the summary text null, and the view is then set
                        // to null text.
                        if (trs_SanadS1 != null) {
                            trs_SanadS1Summery = trs_SanadS1.getSummery();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        MutableLiveData<Double> cashAmount = null;
                        if (viewModel != null) {
                            cashAmount = viewModel.getCashAmount();
                        }
                        updateLiveDataRegistration(1, cashAmount);

                        // Defaults to 0.0 when there is no LiveData, so a missing view model shows
                        // a zero amount.
                        double cashAmountValue = 0.0;
                        if (cashAmount != null) {
                            cashAmountValue = cashAmount.getValue();
                        }

                        // Formats the amount with PriceFormatter and appends a fixed suffix
                        // string. The POS, cheque, bank and total blocks use the same recipe.
                        cashAmountString = HtmlAppender.concat(PriceFormatter.formatPrice(cashAmountValue, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        MutableLiveData<Double> posAmount = null;
                        if (viewModel != null) {
                            posAmount = viewModel.getPosAmount();
                        }
                        updateLiveDataRegistration(2, posAmount);

                        double posAmountValue = 0.0;
                        if (posAmount != null) {
                            posAmountValue = posAmount.getValue();
                        }

                        posAmountString = HtmlAppender.concat(PriceFormatter.formatPrice(posAmountValue, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        MutableLiveData<Double> chequeAmount = null;
                        if (viewModel != null) {
                            chequeAmount = viewModel.getChequeAmount();
                        }
                        updateLiveDataRegistration(3, chequeAmount);

                        double chequeAmountValue = 0.0;
                        if (chequeAmount != null) {
                            chequeAmountValue = chequeAmount.getValue();
                        }

                        chequeAmountString = HtmlAppender.concat(PriceFormatter.formatPrice(chequeAmountValue, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        MutableLiveData<Double> bankAmount = null;
                        if (viewModel != null) {
                            bankAmount = viewModel.getBankAmount();
                        }
                        updateLiveDataRegistration(4, bankAmount);

                        double bankAmountValue = 0.0;
                        if (bankAmount != null) {
                            bankAmountValue = bankAmount.getValue();
                        }

                        bankAmountString = HtmlAppender.concat(PriceFormatter.formatPrice(bankAmountValue, true), " \u0631\u06cc\u0627\u0644");
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        MutableLiveData<OperationType> viewModelOperationType1 = null;
                        if (viewModel != null) {
                            viewModelOperationType1 = viewModel.getOperationType();
                        }
                        updateLiveDataRegistration(5, viewModelOperationType1);

                        OperationType viewModelOperationType = null;
                        if (viewModelOperationType1 != null) {
                            viewModelOperationType = viewModelOperationType1.getValue();
                        }

                        // A null type leaves the label null.
                        if (viewModelOperationType != null) {
                            viewModelOperationTypeLabel = viewModelOperationType.getTitle();
                        }

                        // This is an identity check against OperationType.Pay; any other value,
                        // including null, counts as not Pay.
                        boolean operationTypePay = (viewModelOperationType) == (OperationType.Pay);
                        
                        if((dirtyFlags & 0x320L) != 0) {
                                if(operationTypePay) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }

                        // The button text is a fixed prefix, then the label, then a fixed ending.
                        // The hint is the label plus one of two fixed suffixes, chosen by
                        // operationTypePay.
                        String newOperationTitle = PriceFormatter.concat("\u062b\u0628\u062a ", viewModelOperationTypeLabel);
                        String directionSuffix = ((operationTypePay) ? (" \u0628\u0647") : (" \u0627\u0632"));
                        viewModelOperationTypeValue = HtmlAppender.concat(newOperationTitle, "\u06cc \u062c\u062f\u06cc\u062f");
                        operationTypeHint = HtmlAppender.concat(viewModelOperationTypeLabel, directionSuffix);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        MutableLiveData<TarafH> viewModelTarafH = null;
                        if (viewModel != null) {
                            viewModelTarafH = viewModel.getTarafH();
                        }
                        updateLiveDataRegistration(6, viewModelTarafH);

                        TarafH tarafH1 = null;
                        if (viewModelTarafH != null) {
                            tarafH1 = viewModelTarafH.getValue();
                        }

                        if (tarafH1 != null) {
                                tarafH1Name = tarafH1.getName();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        MutableLiveData<Double> totalAmount = null;
                        if (viewModel != null) {
                            totalAmount = viewModel.getTotalAmount();
                        }
                        updateLiveDataRegistration(7, totalAmount);

                        double totalAmountValue = 0.0;
                        if (totalAmount != null) {
                            totalAmountValue = totalAmount.getValue();
                        }

                        totalAmountString = HtmlAppender.concat(PriceFormatter.formatPrice(totalAmountValue, true), " \u0631\u06cc\u0627\u0644");
                }
        }
        // All five add buttons share one text, and the dropdown shows the bare label.
        if ((dirtyFlags & 0x320L) != 0) {
                BindingAdapters.setText(cashAddButton, viewModelOperationTypeValue);
                BindingAdapters.setText(posAddButton, viewModelOperationTypeValue);
                BindingAdapters.setText(chequeAddButton, viewModelOperationTypeValue);
                BindingAdapters.setText(bankAddButton, viewModelOperationTypeValue);
                BindingAdapters.setText(wallet, viewModelOperationTypeValue);
                titleInput.setHint(operationTypeHint);
                BindingAdapters.setText(editMultiline, viewModelOperationTypeLabel);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // On a full pass this text is written before summaryListener is attached just
                // below.
                BindingAdapters.setText(summaryText, trs_SanadS1Summery);
        }
        // Only a full invalidation, from the constructor or invalidateAll, attaches the listener;
        // replacing the view model alone does not.
        if ((dirtyFlags & 0x200L) != 0) {
                BindingAdapters.setTextChangedListener(summaryText, summaryListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                BindingAdapters.setText(bankAmountText, bankAmountString);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                BindingAdapters.setText(cashAmountText, cashAmountString);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                BindingAdapters.setText(posAmountText, posAmountString);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                BindingAdapters.setText(totalAmountText, totalAmountString);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                BindingAdapters.setText(chequeAmountText, chequeAmountString);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // The TarafH name goes to both personNameText and btnTaraf.
                BindingAdapters.setText(personNameText, tarafH1Name);
                BindingAdapters.setText(btnTaraf, tarafH1Name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((TreasuryAddArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
