/*
 * Displays one record from the view model's sanad LiveData together with seven companion LiveData
 * values (five totals, the operation status and the tarafName string), formatted into text, an
 * icon and a card tint. Each LiveData observed in a numbered slot sets its own bit in mDirtyFlags
 * through onFieldChange. setViewModel sets 0x100 and invalidateAll sets 0x200, and requestRebind
 * leads to executeBindings, which recomputes and writes only the blocks whose bits are set.
 * Because 0x100 and 0x200 are part of every block mask, a new view model or a full invalidation
 * refreshes every view.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

import app.treasury.viewmodel.TreasuryArticleDetailViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.OperationType;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;
import androidx.core.content.ContextCompat;

public final class ActivityTreasuryArticleDetailNewBinding extends ShimmerListBinding {

    /**
     * Resolves the ids of views that carry no binding expression to slots 13 to 33 of the array
     * that mapBindings fills. The root at 0 and slots 1 to 12 are found through their layout tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0x1 to 0x80 mark a change in LiveData slots 0 to 7, 0x100 a new view model and 0x200 a
     * full invalidation. The constructor replaces the initial -1 with 0x200, so the first pass
     * binds every view.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout cardLayout;
    public final ImageView typeIcon;
    public final TextView totalAmount;
    public final TextView bankAmount;
    public final TextView cashAmount;
    public final TextView chequeAmount;

    public final TextView codeText;
    public final TextView dateText;
    public final TextView posAmount;
    public final TextView typeText;
    public final TextView walletAmount;
    public final TextView walletTotalAmount;

    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.back, 14);
        sViewsWithIds.put(R.id.total_shimmer, 15);
        sViewsWithIds.put(R.id.more_detail, 16);
        sViewsWithIds.put(R.id.cash_shimmer, 17);
        sViewsWithIds.put(R.id.pos_shimmer, 18);
        sViewsWithIds.put(R.id.cheque_shimmer, 19);
        sViewsWithIds.put(R.id.bank_shimmer, 20);
        sViewsWithIds.put(R.id.more_detail_toggle, 21);
        sViewsWithIds.put(R.id.toggle_text, 22);
        sViewsWithIds.put(R.id.toggle_icon, 23);
        sViewsWithIds.put(R.id.cash_image, 24);
        sViewsWithIds.put(R.id.recycler_cash, 25);
        sViewsWithIds.put(R.id.pos_image, 26);
        sViewsWithIds.put(R.id.recycler_pos, 27);
        sViewsWithIds.put(R.id.cheque_image, 28);
        sViewsWithIds.put(R.id.recycler_cheque, 29);
        sViewsWithIds.put(R.id.wallet_image, 30);
        sViewsWithIds.put(R.id.recycler_wallet, 31);
        sViewsWithIds.put(R.id.bank_image, 32);
        sViewsWithIds.put(R.id.recycler_bank, 33);
    }

    public ActivityTreasuryArticleDetailNewBinding(View root) {
        // mapBindings fills a 34-entry array, one entry per slot index 0 to 33, which the private
        // constructor then casts into typed views.
        this(root, mapBindings(null, root, 34, null, sViewsWithIds));
    }

    private ActivityTreasuryArticleDetailNewBinding(View root, Object[] bindings) {
        // The parent receives the back button, five shimmer placeholders, the detail toggle and
        // four recycler lists by fixed slot index. If the layout moves a view or changes its type,
        // the index here must move with it, or the cast throws ClassCastException.
        super(root, (MaterialButton) bindings[14], (ShimmerFrameLayout) bindings[20],
                (ShimmerFrameLayout) bindings[17], (ShimmerFrameLayout) bindings[19], (LinearLayout) bindings[16],
                (LinearLayout) bindings[21], (ShimmerFrameLayout) bindings[18], (RecyclerView) bindings[33],
                (RecyclerView) bindings[25], (RecyclerView) bindings[29], (RecyclerView) bindings[27],
                (ImageView) bindings[23], (TextView) bindings[22], (ShimmerFrameLayout) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each view's binding tag is cleared once the view has been captured from the array.
        this.totalAmount = (TextView) bindings[1];
        this.totalAmount.setTag(null);
        this.cashAmount = (TextView) bindings[10];
        this.cashAmount.setTag(null);
        this.posAmount = (TextView) bindings[11];
        this.posAmount.setTag(null);
        this.bankAmount = (TextView) bindings[12];
        this.bankAmount.setTag(null);
        this.cardLayout = (FrameLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.typeIcon = (ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        this.chequeAmount = (TextView) bindings[5];
        this.chequeAmount.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.codeText = (TextView) bindings[7];
        this.codeText.setTag(null);
        this.walletAmount = (TextView) bindings[8];
        this.walletAmount.setTag(null);
        this.walletTotalAmount = (TextView) bindings[9];
        this.walletTotalAmount.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x200L;
        }
        // Schedules the first executeBindings pass for the 0x200 bit set just above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the view model into a local once, so the whole pass works against one reference
        // even if setViewModel runs meanwhile.
        TreasuryArticleDetailViewModel viewModel = this.viewModel;
        String cashTotalText = null;
        String bankTotalText = null;
        String bankRootTotalText = null;
        String totalAmountText = null;
        String sanadDate = null;
        String sanadCode = null;
        String operationLabel = null;
        Drawable typeDrawable = null;
        int typeColor = 0;
        String tarafName = null;
        String chequeTotalText = null;

        // 0x3FF covers every bit, so the computation below is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3FFL) != 0) {
            // Each block's mask is its own bit plus 0x300. For example, a change in the cheque
            // total alone sets 0x80: 0x80 & 0x380 is non-zero while every other mask gives 0, so
            // only that block recomputes and only posAmount is rewritten.
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<Double> cashTotal = viewModel != null ? viewModel.getCashTotal() : null;
                // Re-registering keeps slot 0 observing the current view model's LiveData, which
                // routes later changes back through onFieldChange with local id 0.
                updateLiveDataRegistration(0, cashTotal);
                // Formats the value with PriceFormatter and appends a fixed suffix. A missing view
                // model or LiveData passes null into formatPrice.
                cashTotalText = HtmlAppender.append(
                        PriceFormatter.formatPrice(cashTotal != null ? cashTotal.getValue() : null, true),
                        " \u0631\u06cc\u0627\u0644");
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<Double> bankTotal = viewModel != null ? viewModel.getBankTotal() : null;
                updateLiveDataRegistration(1, bankTotal);
                bankTotalText = HtmlAppender.append(
                        PriceFormatter.formatPrice(bankTotal != null ? bankTotal.getValue() : null, true),
                        " \u0631\u06cc\u0627\u0644");
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<Double> bankRootTotal = viewModel != null ? viewModel.getBankRootTotal() : null;
                updateLiveDataRegistration(2, bankRootTotal);
                bankRootTotalText = HtmlAppender.append(
                        PriceFormatter.formatPrice(bankRootTotal != null ? bankRootTotal.getValue() : null, true),
                        " \u0631\u06cc\u0627\u0644");
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<Double> totalAmountData = viewModel != null ? viewModel.getTotalAmount() : null;
                updateLiveDataRegistration(3, totalAmountData);
                totalAmountText = HtmlAppender.append(
                        PriceFormatter.formatPrice(totalAmountData != null ? totalAmountData.getValue() : null, true),
                        " \u0631\u06cc\u0627\u0644");
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<Trs_SanadS> sanad = viewModel != null ? viewModel.getSanad() : null;
                updateLiveDataRegistration(4, sanad);
                Trs_SanadS sanadValue = sanad != null ? sanad.getValue() : null;
                Long code = null;
                if (sanadValue != null) {
                    code = sanadValue.getCode();
                    sanadDate = sanadValue.getDate();
                }
                // safeUnbox turns a null code into 0, so with no record the code view shows "0"
                // while the date stays null.
                sanadCode = String.valueOf(safeUnbox(code));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<OperationType> status = viewModel != null ? viewModel.getStatus() : null;
                updateLiveDataRegistration(5, status);
                OperationType operationType = status != null ? status.getValue() : null;
                String label = operationType != null ? operationType.getTitle() : null;
                // A null status is not Receive, so it gets the pay icon and the pay colour.
                boolean isReceive = operationType == OperationType.Receive;
                dirtyFlags |= isReceive ? 0x2800L : 0x1400L;
                // Joins a fixed prefix with the operation title, which is null when no status is
                // set.
                operationLabel = PriceFormatter.concat("\u0631\u0633\u06cc\u062f ", label);
                typeDrawable = ContextCompat.getDrawable(typeIcon.getContext(),
                        isReceive ? R.drawable.received : R.drawable.pay);
                // Resolves the colour from the card's context. The second stage applies it as a
                // background tint.
                typeColor = cardLayout.getContext()
                        .getColor(isReceive ? R.color.receive_background : R.color.pay_background);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData<String> tarafNameData = viewModel != null ? viewModel.getTarafName() : null;
                updateLiveDataRegistration(6, tarafNameData);
                // tarafName stays null when the view model or its LiveData is missing, which
                // clears the text view.
                if (tarafNameData != null) {
                    tarafName = tarafNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<Double> chequeTotal = viewModel != null ? viewModel.getChequeTotal() : null;
                updateLiveDataRegistration(7, chequeTotal);
                chequeTotalText = HtmlAppender.append(
                        PriceFormatter.formatPrice(chequeTotal != null ? chequeTotal.getValue() : null, true),
                        " \u0631\u06cc\u0627\u0644");
            }
        }

        // The second stage writes views only for dirty blocks, reusing the values computed above.
        // totalAmount receives the operation label here, not a price.
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmount, operationLabel);
            this.typeIcon.setImageDrawable(typeDrawable);
            // Background tint lists need API 21, so on older devices the card keeps its layout
            // background.
            if (getBuildSdkInt() >= 21) {
                this.cardLayout.setBackgroundTintList(ColorStateList.valueOf(typeColor));
            }
        }
        // The code maps values to views as follows: cashAmount shows the bank total, posAmount the
        // cheque total, bankAmount the bank-root total, typeText the tarafName, chequeAmount and
        // walletAmount both the total amount, and walletTotalAmount the cash total.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.cashAmount, bankTotalText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.posAmount, chequeTotalText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.bankAmount, bankRootTotalText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, tarafName);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.chequeAmount, totalAmountText);
            TextViewBindingAdapter.setText(this.walletAmount, totalAmountText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, sanadDate);
            TextViewBindingAdapter.setText(this.codeText, sanadCode);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.walletTotalAmount, cashTotalText);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration, so each case must
        // stay in step with the registration order in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCashTotal((MutableLiveData<Double>) object, fieldId);
            case 1:
                return onChangeViewModelBankTotal((MutableLiveData<Double>) object, fieldId);
            case 2:
                return onChangeViewModelBankRootTotal((MutableLiveData<Double>) object, fieldId);
            case 3:
                return onChangeViewModelTotalAmount((MutableLiveData<Double>) object, fieldId);
            case 4:
                return onChangeViewModelSanad((MutableLiveData<Trs_SanadS>) object, fieldId);
            case 5:
                return onChangeViewModelStatus((MutableLiveData<OperationType>) object, fieldId);
            case 6:
                return onChangeViewModelTarafName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelChequeTotal((MutableLiveData<Double>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCashTotal(MutableLiveData<Double> ViewModelCashTotal, int fieldId) {
        // Only fieldId 0 counts as a change. It marks the cash total block dirty and returns true
        // so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBankTotal(MutableLiveData<Double> ViewModelBankTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBankRootTotal(MutableLiveData<Double> ViewModelBankRootTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalAmount(MutableLiveData<Double> ViewModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSanad(MutableLiveData<Trs_SanadS> ViewModelSanad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(MutableLiveData<OperationType> ViewModelStatus, int fieldId) {
        // Marks the status block, which drives the label, the icon and the card tint together.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTarafName(MutableLiveData<String> ViewModelTarafName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChequeTotal(MutableLiveData<Double> ViewModelChequeTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TreasuryArticleDetailViewModel ViewModel) {
        // The new view model's LiveData are registered only on the next pass, when the 0x100 bit
        // makes executeBindings re-run every block.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of variable id 12, the same id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x200 alone already forces every
            // block.
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 is the only variable accepted; any other id is refused.
        if (12 == variableId) {
            setViewModel((TreasuryArticleDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
