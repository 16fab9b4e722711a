/*
 * Binds a unit-editing form in both directions to the Kala_Unit held in an
 * AddProductUnitViewModel's LiveData. executeBindings copies the unit's tozihat, decimal count and
 * name into three text inputs. On the first pass it also installs three InverseBindingListeners
 * that write each edited text back into that same unit object. mDirtyFlags is the state these
 * steps share: bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full refresh.
 * Each setter sets its bit under the lock and calls requestRebind, so the framework later runs
 * executeBindings once for all pending bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.store.viewmodel.AddProductUnitViewModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit;
import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityAddUnitBinding extends FormEditBinding {
    /**
     * Maps layout view ids to slots 4 to 8 of the array that mapBindings builds; slots 0 to 3 hold
     * the root and the three inputs the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reads nameInput's text and stores it as the unit's tozihat. A null anywhere in the chain
     * (view model, LiveData or unit) makes the edit a no-op, so text typed before a unit is posted
     * is not kept.
     */
    public final InverseBindingListener tozihatListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nameInput);
            {
                AddProductUnitViewModel viewModel = ActivityAddUnitBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData unit = viewModel.getUnit();
                    if(unit!=null){
                        Kala_Unit internalUnit = (Kala_Unit) unit.getValue();
                        if(internalUnit!=null){
                            internalUnit.setTozihat(value);
                        }
                    }

                }
            }
        }
    };
    public final InverseBindingListener decimalCountListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            {
                AddProductUnitViewModel viewModel = ActivityAddUnitBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData unit = viewModel.getUnit();
                    if(unit!=null){
                        Kala_Unit internalUnit = (Kala_Unit) unit.getValue();
                        if(internalUnit!=null){
                            // Starts from the stored count so that text that does not parse, such
                            // as "" or "1.5", leaves it unchanged, while "3" stores 3. A null
                            // count unboxes to 0, so unparsable text then stores 0.
                            long decimalCount = safeUnbox(internalUnit.getV_DecimalCount());
                            try {
                                decimalCount = Long.parseLong(value);
                            } catch (NumberFormatException e) {
                            }
                            internalUnit.setV_DecimalCount(decimalCount);
                        }
                    }

                }
            }
        }
    };
    /**
     * Reads addressInput's text and stores it as the unit's name, with the same null chain as the
     * other listeners.
     */
    public final InverseBindingListener nameListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(addressInput);
            {
                AddProductUnitViewModel viewModel = ActivityAddUnitBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData unit = viewModel.getUnit();
                    if(unit!=null){
                        Kala_Unit internalUnit = (Kala_Unit) unit.getValue();
                        if(internalUnit!=null){
                            internalUnit.setName(value);
                        }
                    }

                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor overwrites it with 4 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.save, 5);
        sViewsWithIds.put(R.id.img_help, 6);
        sViewsWithIds.put(R.id.lay_unit_name, 7);
        sViewsWithIds.put(R.id.lay_unit_decimal, 8);
    }


    public ActivityAddUnitBinding(View root) {
        // The array has 9 slots: the root and three inputs at 0 to 3, plus the five id-mapped
        // views at 4 to 8.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on from here.
    private ActivityAddUnitBinding(View root, Object[] bindings) {
        super(root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (AppCompatImageView) bindings[4], (MaterialTextView) bindings[5]);
        // Clearing the tags drops the binding markers the layout put on these views; mapBindings
        // has already used them to find the views.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 alone triggers both the value refresh (7 & 4 is nonzero) and the one-time
            // watcher install.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        Object j2;
        String str;
        String str2;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged during this pass sets a fresh
            // bit and leads to another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String valueOf = null;
        AddProductUnitViewModel unitViewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the shown values may be stale. For example, a new view model
        // sets 2, and 7 & 2 = 2, so all three fields reload.
        long j3 = 7 & j;
        if (j3 != 0) {
            Kala_Unit unit;
            MutableLiveData<Kala_Unit> liveData;
            if (unitViewModel != null) {
                liveData = unitViewModel.getUnit();
            } else {
                liveData = null;
            }
            // Re-registers observation under local id 0 on whatever LiveData the model now
            // returns, replacing the previous one. Later changes arrive through onFieldChange with
            // id 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                unit = liveData.getValue();
            } else {
                unit = null;
            }
            if (unit != null) {
                j2 = unit.getV_DecimalCount();
                str = unit.getTozihat();
            } else {
                str = null;
                j2 = null;
            }
            if (unit != null) {
                str2 = unit.getName();
            } else {
                str2 = null;
            }
            // Turns the count into text, so 3 becomes "3"; a null count or a missing unit leaves
            // valueOf null, which clears phoneInput.
            valueOf = j2 != null ? j2 + "" : null;
            // These three assignments swap str and str2. Afterwards str2 holds tozihat and str
            // holds the name, so nameInput shows tozihat and addressInput shows the name, matching
            // what the listeners write back.
            String str3 = str2;
            str2 = str;
            str = str3;
        } else {
            str = null;
            str2 = null;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.nameInput, str2);
            TextViewBindingAdapter.setText(this.phoneInput, valueOf);
            TextViewBindingAdapter.setText(this.addressInput, str);
        }
        // Watchers are attached only on passes that carry bit 4, meaning the constructor pass or
        // one after invalidateAll.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, tozihatListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, decimalCountListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, nameListener);
        }
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the unit LiveData, is observed; any other id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelUnit(((MutableLiveData) obj), i2);
    }

    private boolean onChangeViewModelUnit(MutableLiveData<Kala_Unit> liveData, int i) {
        // Field id 0 is the whole-value change that a LiveData reports. It sets bit 1 and returns
        // true so a rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(AddProductUnitViewModel viewModel) {
        // The model is stored before bit 2 is flagged, so the coming pass reads the new one.
        // notifyPropertyChanged uses the same id 12 that setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 already covers everything bits 1 and 2 would
            // refresh.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id; any other id returns false to report that nothing was set.
        if (12 == variableId) {
            setViewModel((AddProductUnitViewModel) variable);
            return true;
        }
        return false;
    }
}
