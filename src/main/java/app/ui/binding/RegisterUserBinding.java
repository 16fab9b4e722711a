/*
 * Binding for a registration form. It maps eleven view slots, passes the mobile and name fields to
 * RegisterUserBaseBinding, and attaches two InverseBindingListener watchers on a pass that carries
 * bit 4. Every pass with any of bits 1, 2 or 4 clears the LiveData registration in slot 0 and sets
 * both fields' text from null. Dirty bits use the same locked snapshot pattern: bit 1 comes from
 * onFieldChange, and bit 4 from the constructor and invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class RegisterUserBinding extends RegisterUserBaseBinding {
    /**
     * The watchers are created once, so each full pass attaches the same instances.
     */
    public final MobileWatcher mobileWatcher = new MobileWatcher();
    public final NameWatcher nameWatcher = new NameWatcher();

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bg_register_user, 3);
        viewIdMap.put(R.id.lay_name, 4);
        viewIdMap.put(R.id.lay_email, 5);
        viewIdMap.put(R.id.edt_email, 6);
        viewIdMap.put(R.id.lay_business, 7);
        viewIdMap.put(R.id.edt_business, 8);
        viewIdMap.put(R.id.lay_mobile, 9);
        viewIdMap.put(R.id.btn_register, 10);
    }

    public RegisterUserBinding(View view) {
        // The array size is 11, one more than the highest mapped slot, 10.
        this(view, mapBindings(null, view, 11, null, viewIdMap));
    }

    private RegisterUserBinding(View view, Object[] os) {
        // Slot 2 is the mobile field and slot 1 the name field, matching the base constructor's
        // order.
        super(view, (TextInputEditText) os[2],
                (TextInputEditText) os[1]);

        TextInputEditText edtEmail = (TextInputEditText) os[6];
        TextInputEditText edtMobile = (TextInputEditText) os[2];
        TextInputEditText edtName = (TextInputEditText) os[1];

        edtMobile.setTag(null);
        edtName.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);

        setRootTag(view);

        synchronized (this) {
            // 4 starts the first pass with the bit that attaches the watchers.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taken and cleared under the lock, so a concurrent setter's bit carries over to the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((flags & 7L) != 0L) {
            // Passing null drops whatever LiveData slot 0 was observing.
            updateLiveDataRegistration(0, null);
        }

        if ((flags & 7L) != 0L) {
            // Both fields are set from null on every pass that has any dirty bit.
            BindingAdapters.setText((TextInputEditText) edtMobile, null);
            BindingAdapters.setText((TextInputEditText) edtName, null);
        }
        // The text listeners are attached only on the first binding pass
        if ((flags & 4L) != 0L) {
            // The watchers are attached only on passes that carry bit 4: the first pass and any
            // pass after invalidateAll.
            BindingAdapters.setTextChangedListener((TextInputEditText) edtMobile, mobileWatcher);
            BindingAdapters.setTextChangedListener((TextInputEditText) edtName, nameWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        // Only slot 0 with field id 0 sets bit 1; every other call returns false.
        if (fieldIndex != 0)
            return false;

        MutableLiveData liveData = (MutableLiveData) obj;
        if (fieldId != 0)
            return false;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        return true;
    }

    private class MobileWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            RegisterUserBinding registerUserBinding = RegisterUserBinding.this;
            // Reads the text through the outer binding's base-class field.
            String mobile = BindingAdapters.getTextString((TextInputEditText) registerUserBinding.edtMobile);
        }
    }

    private class NameWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            RegisterUserBinding registerUserBinding = RegisterUserBinding.this;
            // Same as MobileWatcher but reads edtName.
            String name = BindingAdapters.getTextString((TextInputEditText) registerUserBinding.edtName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, so the next pass attaches the watchers again and resets both
            // texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted by this binding.
        return false;
    }
}
