/*
 * Binds a screen with five recycler lists and five add buttons to a ListViewModel that exposes a
 * paid amount, a remaining amount and an invoice type as LiveData. The constructor maps a 24-slot
 * view array, passes the kept views to ContentListBinding and queues a full bind. onFieldChange
 * and setViewModel only set dirty bits. executeBindings formats each amount with PriceFormatter
 * and a fixed suffix, and builds one shared label for all five add buttons from the invoice type's
 * title. Each text is recomputed only when its own LiveData, the view model or a full refresh is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ListViewModel;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.adapters.BindingAdapters;
import app.model.OperationType;
import app.util.HtmlAppender;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.util.format.PriceFormatter;

public final class ActivityMultipleTypeBalanceBinding extends ContentListBinding {
    /**
     * Layout ids of views with no binding expressions and their fixed slots 8 to 23; slot 0 is the
     * root and slots 1 to 7 hold the driven buttons and texts.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.img_back, 9);
        viewIds.put(R.id.txt_title, 10);
        viewIds.put(R.id.cash_image, 11);
        viewIds.put(R.id.recycler_cash, 12);
        viewIds.put(R.id.pos_image, 13);
        viewIds.put(R.id.recycler_pos, 14);
        viewIds.put(R.id.cheque_image, 15);
        viewIds.put(R.id.recycler_cheque, 16);
        viewIds.put(R.id.wallet_image, 17);
        viewIds.put(R.id.recycler_wallet, 18);
        viewIds.put(R.id.bank_image, 19);
        viewIds.put(R.id.recycler_bank, 20);
        viewIds.put(R.id.bottom_bar, 21);
        viewIds.put(R.id.save, 22);
        viewIds.put(R.id.cancel, 23);
    }
    /**
     * Pending-change bits guarded by synchronized(this); bit 16 is the full-refresh bit set by the
     * constructor and invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ActivityMultipleTypeBalanceBinding(View view) {
        // 24 is one more than the highest slot, 23.
        this(view, mapBindings(null, view, 24, null, viewIds));
    }

    /**
     * The five add buttons all receive the same label string.
     */
    private final MaterialButton addCash;

    private final MaterialButton addCheque;

    private final MaterialButton addDeposit;

    private final MaterialButton addSatna;

    private final MaterialButton addWallet;

    private final TextView itemTitle;

    private final TextView itemSubtitle;


    private ActivityMultipleTypeBalanceBinding(View view, Object[] bindings) {
        // Slots 3 to 7 are the add buttons and 1 and 2 the amount texts; the remaining slots come
        // from viewIds.
        super(view, ((MaterialButton)bindings[7]), ((MaterialButton)bindings[3]), ((MaterialButton)bindings[5]), ((MaterialButton)bindings[4]), ((MaterialButton)bindings[6]), ((AppCompatImageView)bindings[9]), ((TextView)bindings[1]), ((RecyclerView)bindings[20]), ((RecyclerView)bindings[12]), ((RecyclerView)bindings[16]), ((RecyclerView)bindings[14]), ((TextView)bindings[2]), ((MaterialButton)bindings[22]));
        // Views the binding does not keep are still checked for their type
        ImageView bankImage = (ImageView)bindings[19];
        LinearLayout bottomBar = (LinearLayout)bindings[21];
        MaterialButton cancel = (MaterialButton)bindings[23];
        ImageView cashImage = (ImageView)bindings[11];
        ImageView chequeImage = (ImageView)bindings[15];
        ImageView posImage = (ImageView)bindings[13];
        RecyclerView recyclerWallet = (RecyclerView)bindings[18];
        RelativeLayout toolbar = (RelativeLayout)bindings[8];
        MaterialTextView txtTitle = (MaterialTextView)bindings[10];
        ImageView walletImage = (ImageView)bindings[17];
        // The superclass takes views by position. Swapping two slots of the same type binds the
        // wrong widget with no compile error.
        // Only the root at slot 0 and views driven by expressions have their tags cleared.
        this.addCash = button1;
        this.addCheque = button2;
        this.addDeposit = button3;
        this.addSatna = button4;
        this.addWallet = button5;
        this.itemTitle = title;
        this.itemSubtitle = subtitle;
        this.addCash.setTag(null);
        this.addCheque.setTag(null);
        this.addDeposit.setTag(null);
        this.addSatna.setTag(null);
        this.addWallet.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.itemTitle.setTag(null);
        this.itemSubtitle.setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Bit 16 is part of each of the masks 25, 26 and 28, so the first pass binds all three
            // texts.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bits 1, 2 and 4 mark the observed LiveData fields, bit 8 a new view model
        ListViewModel viewModel = this.viewModel;
        String addText = null;
        String paidText;
        String remainingText;
        // 31 covers all five bits, and the inner masks split the work: 25 is 16|8|1 for the paid
        // amount, 26 is 16|8|2 for the remaining amount and 28 is 16|8|4 for the invoice type.
        // Example: when only paidAmount changes, flags is 1, so only the first block runs and only
        // itemTitle is set.
        if((flags & 31L) != 0L) {
            if((flags & 25L) != 0L) {
                MutableLiveData<Double> paidAmount = viewModel != null ? viewModel.getPaidAmount() : null;
                // Each LiveData gets its own local field id, 0, 1 or 2, matching the branches of
                // onFieldChange.
                this.updateLiveDataRegistration(0, paidAmount);
                // With no view model or no value, formatPrice receives null, and its result is
                // still passed to append with the same suffix.
                paidText = HtmlAppender.append(PriceFormatter.formatPrice(paidAmount != null ? paidAmount.getValue() : null, true), " \u0631\u06cc\u0627\u0644");
            }
            else {
                paidText = null;
            }

            if((flags & 26L) != 0L) {
                MutableLiveData<Double> remainingAmount = viewModel != null ? viewModel.getRemainingAmount() : null;
                this.updateLiveDataRegistration(1, remainingAmount);
                remainingText = HtmlAppender.append(PriceFormatter.formatPrice(remainingAmount != null ? remainingAmount.getValue() : null, true), " \u0631\u06cc\u0627\u0644");
            }
            else {
                remainingText = null;
            }

            if((flags & 28L) != 0L) {
                MutableLiveData<OperationType> invoiceType = viewModel != null ? viewModel.getInvoiceType() : null;
                this.updateLiveDataRegistration(2, invoiceType);
                OperationType type = invoiceType != null ? invoiceType.getValue() : null;
                // With no invoice type, addText stays null and is passed unchanged to concat.
                if(type != null) {
                    addText = type.getTitle();
                }
                addText = HtmlAppender.append(PriceFormatter.concat("\u062b\u0628\u062a ", addText), "\u06cc \u062c\u062f\u06cc\u062f");
            }
        }
        else {
            paidText = null;
            remainingText = null;
        }

        // The same string goes to all five buttons, so their labels never differ.
        if((flags & 28L) != 0L) {
            BindingAdapters.setText(this.addCash, addText);
            BindingAdapters.setText(this.addCheque, addText);
            BindingAdapters.setText(this.addDeposit, addText);
            BindingAdapters.setText(this.addSatna, addText);
            BindingAdapters.setText(this.addWallet, addText);
        }

        if((flags & 25L) != 0L) {
            BindingAdapters.setText(this.itemTitle, paidText);
        }
        if((flags & 26L) != 0L) {
            BindingAdapters.setText(this.itemSubtitle, remainingText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Dispatches by local field id: 2 marks the invoice type with bit 4, 1 the remaining
        // amount with bit 2 and 0 the paid amount with bit 1; any other id returns false.
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                if(localFieldId != 2) {
                    return false;
                }
                MutableLiveData invoiceType = (MutableLiveData)object;
                // Only fieldId 0, a whole new value, sets a bit and returns true.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData remainingAmount = (MutableLiveData)object;
            if(fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData paidAmount = (MutableLiveData)object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ListViewModel viewModel) {
        // The new view model is stored before bit 8 is set; bit 8 is in every inner mask, so all
        // three LiveData are read and registered again from it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        // 12 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 16, which alone selects every block in executeBindings.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is rejected with false; a wrong type under id 12 fails the cast.
        if (12 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }
}
