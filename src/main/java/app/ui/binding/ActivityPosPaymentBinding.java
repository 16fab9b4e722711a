/*
 * Binds the POS payment screen to a PosPaymentViewModel, filling four text views from three
 * LiveData values and the view model's bank form. dirtyFlags holds one bit per source: 1 for the
 * remaining amount, 2 for the paid amount, 4 for the party, 8 for the view model and 16 for a full
 * rebind. onFieldChange and setViewModel set bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, then recomputes and writes only the views whose inputs are
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.treasury.viewmodel.PosPaymentViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;
import app.model.OperationType;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;
import app.treasury.model.TreasuryArticle;

public final class ActivityPosPaymentBinding extends PaymentFormBinding {
    public static final SparseIntArray idMap;
    /**
     * Stays -1 until the constructor replaces it with 16, the full-rebind bit.
     */
    public long dirtyFlags = -1;
    /**
     * Slot 2 of the mapBindings array; shows the party's name.
     */
    public final TextView personName;
    /**
     * Slot 1; shows whether the document runs from or to the party.
     */
    public final TextView typeLabel;


    static {
        // Maps layout ids to slots 5 to 19. Slots 1 to 4 are the views with bound expressions, and
        // slot 0 is the root.
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar, 5);
        idMap.put(R.id.back, 6);
        idMap.put(R.id.scroll_main, 7);
        idMap.put(R.id.main_image, 8);
        idMap.put(R.id.remained_from_person, 9);
        idMap.put(R.id.remained_from_invoice, 10);
        idMap.put(R.id.pos_layout, 11);
        idMap.put(R.id.pos, 12);
        idMap.put(R.id.amount_layout, 13);
        idMap.put(R.id.amount, 14);
        idMap.put(R.id.apply_remaining, 15);
        idMap.put(R.id.direct_to_device, 16);
        idMap.put(R.id.bottom_buttons, 17);
        idMap.put(R.id.save, 18);
        idMap.put(R.id.cancel, 19);
    }


    public ActivityPosPaymentBinding(View view) {
        this(view, mapBindings(null, view, 20, null, idMap));
    }

    private ActivityPosPaymentBinding(View view, Object[] objArr) {
        // Slots 3 and 4 become the base class's remainedLabel and mainLabel. executeBindings fills
        // them from the paid and remaining amounts respectively.
        super(view, (TextInputEditText) objArr[14], (TextInputLayout) objArr[13], (MaterialButton) objArr[15], (ImageView) objArr[6], (MaterialButton) objArr[16], (TextView) objArr[3], (MaterialAutoCompleteTextView) objArr[12], (TextInputLayout) objArr[11], (TextView) objArr[4], (CardView) objArr[10], (CardView) objArr[9], (MaterialButton) objArr[18]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.typeLabel = (TextView) objArr[1];
        // Clears the tag mapBindings used to find this view, now that the view is held in a field.
        this.typeLabel.setTag((Object) null);
        this.personName = (TextView) objArr[2];
        this.personName.setTag((Object) null);
        this.remainedLabel.setTag((Object) null);
        this.mainLabel.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PosPaymentViewModel posPaymentViewModel = this.viewModel;
        // 24 is bits 8 and 16. The type label depends only on the view model itself, not on any
        // LiveData.
        long j9 = j & 24;
        // operation code of a receive, compared with the document's code below
        long receiveCode;
        if (j9 != 0) {
            OperationType receive = OperationType.Receive;
            receiveCode = 1;
        } else {
            receiveCode = 0;
        }
        String name;
        String str5;
        String str4;
        String str3;
        int nameMissing;
        // 31 covers every source bit. When none is set, all texts stay null and nothing below is
        // written.
        if ((j & 31) != 0) {
            // 25 is bits 1, 8 and 16. Example: a change to the remaining amount sets only bit 1,
            // so this branch runs, the paid and party branches are skipped, and only mainLabel is
            // rewritten.
            if ((j & 25) != 0) {
                androidx.lifecycle.MutableLiveData<Double> remainedLiveData;
                if (posPaymentViewModel != null) {
                    remainedLiveData = posPaymentViewModel.getRemainingLiveData();
                } else {
                    remainedLiveData = null;
                }
                // Registers the remaining LiveData in observer slot 0, whose changes reach
                // onFieldChange with i equal to 0. Passing null drops any earlier registration in
                // that slot.
                updateLiveDataRegistration(0, remainedLiveData);
                // A null view model or LiveData value still reaches formatPrice as null, and the
                // fixed suffix is appended to whatever it returns.
                str3 = HtmlAppender.append(PriceFormatter.formatPrice(remainedLiveData != null ? remainedLiveData.getValue() : null, true), " \u0631\u06cc\u0627\u0644");
            } else {
                str3 = null;
            }
            if ((j & 26) != 0) {
                androidx.lifecycle.MutableLiveData<Double> paidLiveData;
                if (posPaymentViewModel != null) {
                    paidLiveData = posPaymentViewModel.getPaidLiveData();
                } else {
                    paidLiveData = null;
                }
                // Observer slot 1, matched by the i == 1 branch of onFieldChange.
                updateLiveDataRegistration(1, paidLiveData);
                // The paid amount is written to remainedLabel below, not to mainLabel.
                str4 = HtmlAppender.append(PriceFormatter.formatPrice(paidLiveData != null ? paidLiveData.getValue() : null, true), " \u0631\u06cc\u0627\u0644");
            } else {
                str4 = null;
            }
            if (j9 != 0) {
                TreasuryArticle article;
                if (posPaymentViewModel != null) {
                    article = posPaymentViewModel.getBankForm();
                } else {
                    article = null;
                }
                Trs_Rizsanad rizsanad;
                if (article != null) {
                    rizsanad = article.getRizsanad();
                } else {
                    rizsanad = null;
                }
                int i;
                // safeUnbox turns a missing form, document or code into 0. That never equals a
                // receiveCode of 1, so such cases show R.string.to.
                if (safeUnbox(rizsanad != null ? rizsanad.getCodeNoeAmaliyat() : null) == receiveCode) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (j9 != 0) {
                    j |= i != 0 ? 256 : 128;
                }
                // A document whose operation code equals receiveCode reads as R.string.from; any
                // other code reads as R.string.to.
                str5 = this.typeLabel.getResources().getString(i != 0 ? R.string.from : R.string.to);
            } else {
                str5 = null;
            }
            long j10 = j & 28;
            if (j10 != 0) {
                androidx.lifecycle.MutableLiveData<TarafH> tarafLiveData;
                if (posPaymentViewModel != null) {
                    tarafLiveData = posPaymentViewModel.getTarafLiveData();
                } else {
                    tarafLiveData = null;
                }
                // Observer slot 2, for the party LiveData.
                updateLiveDataRegistration(2, tarafLiveData);
                TarafH taraf;
                if (tarafLiveData != null) {
                    taraf = tarafLiveData.getValue();
                } else {
                    taraf = null;
                }
                if (taraf != null) {
                    name = taraf.getName();
                } else {
                    name = null;
                }
                // nameMissing is set the same way for a null view model, LiveData, party or name.
                if (name == null) {
                    nameMissing = 1;
                } else {
                    nameMissing = 0;
                }
                if (j10 != 0) {
                    j |= nameMissing != 0 ? 64 : 32;
                }
            } else {
                name = null;
                nameMissing = 0;
            }
        } else {
            name = null;
            nameMissing = 0;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // 28 is bits 4, 8 and 16. When any is set, a missing name becomes the empty string, so the
        // label is cleared rather than given null.
        long j11 = j & 28;
        if (j11 != 0) {
            if (nameMissing != 0) {
                name = "";
            }
        } else {
            name = null;
        }
        // Each view is written only when one of its input bits is set, using the same masks that
        // guarded the computation of its value.
        if ((24 & j) != 0) {
            BindingAdapters.setText(this.typeLabel, str5);
        }
        if (j11 != 0) {
            BindingAdapters.setText(this.personName, name);
        }
        if ((j & 26) != 0) {
            BindingAdapters.setText(this.remainedLabel, str4);
        }
        if ((j & 25) != 0) {
            BindingAdapters.setText(this.mainLabel, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observer slot from updateLiveDataRegistration and i2 is the changed field id.
        // Only i2 of 0, a change to the whole LiveData value, marks the slot's bit dirty.
        if (i == 0) {
            androidx.lifecycle.MutableLiveData m_2 = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            androidx.lifecycle.MutableLiveData m_22 = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 2) {
            return false;
        } else {
            androidx.lifecycle.MutableLiveData m_23 = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(PosPaymentViewModel posPaymentViewModel) {
        // A new view model sets bit 8, which re-evaluates every view. executeBindings then
        // re-registers the observers against the new model's LiveData.
        this.viewModel = posPaymentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 12 is the variable id this binding accepts in setVariable.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-rebind bit, because 16 alone satisfies every mask
            // in executeBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller can tell the variable isn't part of this
        // layout.
        if (12 == variableId) {
            setViewModel((PosPaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
