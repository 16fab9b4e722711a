/*
 * Binds the login fragment's layout to an OnlineLoginViewModel, where the only bound value is the
 * description text showing the cloud user's company name. The constructor fills 13 slots and marks
 * a full rebind. When the view model or full-rebind bit is set, executeBindings reads
 * getCloudUser() and writes its company name, or an empty string when there is no cloud user.
 * Nothing is observed, so the text changes only after setViewModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.adapters.BindingAdapters;
import app.onlinelogin.OnlineLoginViewModel;
import androidx.databinding.ViewDataBinding;

import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoginBinding extends LoginBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * 0x1 means the view model was replaced and 0x2 means a full rebind. 0x4 and 0x8 appear only
     * in the local copy inside executeBindings, where they record whether a cloud user was found.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put( R.id.logo, 2);
        VIEW_IDS.put( R.id.username_layout, 3);
        VIEW_IDS.put( R.id.username, 4);
        VIEW_IDS.put( R.id.password_layout, 5);
        VIEW_IDS.put( R.id.password, 6);
        VIEW_IDS.put( R.id.auto_login, 7);
        VIEW_IDS.put( R.id.description, 8);
        VIEW_IDS.put( R.id.error, 9);
        VIEW_IDS.put( R.id.login, 10);
        VIEW_IDS.put( R.id.forget_password, 11);
        VIEW_IDS.put( R.id.loading_indicator, 12);
    }

    public FragmentLoginBinding(View rootView) {
        // 13 slots: the root at 0, the tagged description at 1, and the VIEW_IDS entries at 2 to
        // 12.
        this(rootView, mapBindings(null, rootView, 13, null, VIEW_IDS));
    }

    private FragmentLoginBinding(View rootView, Object[] bindings) {
        super(rootView,
                (MaterialCheckBox) bindings[7],
                (MaterialTextView) bindings[9],
                (LoadingIndicator) bindings[12],
                (MaterialButton) bindings[10],
                (TextInputEditText) bindings[6],
                (MaterialTextView) bindings[1],
                (TextInputEditText) bindings[4]);
        ((FrameLayout) bindings[0]).setTag( null);
        // Clears the layout tag that located the description view.
        descriptionText.setTag(null);
        setRootTag(rootView);
        synchronized(this) {
                // The full-rebind bit makes the first pass read the cloud user.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnlineLoginViewModel vm = viewModel;
        // Both 0x1 and 0x2 lead to the same single read, since only one value is bound.
        long viewModelDirty = dirtyFlags & 0x3L;
        boolean vmCloudUserCompanyNameNull = false;
        String vmCloudUserCompanyNameEmptyString = null;
        CloudUser vmCloudUser;
        if (viewModelDirty != 0L) {
            // read viewModel.cloudUser
            vmCloudUser = vm != null ? vm.getCloudUser() : null;
            if (vmCloudUser != null) {
                // This flag is true when a cloud user exists, and it selects the company-name
                // branch below.
                vmCloudUserCompanyNameNull = true;
            }
            if (viewModelDirty != 0L) {
                if (vmCloudUserCompanyNameNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            vmCloudUser = null;
        }
        // Reads the company name only when bit 0x8 was set on the local copy. For example, a view
        // model with a cloud user sets 0x8 and the name is read; a null view model sets 0x4, the
        // name stays null and the text falls back to "".
        String vmCloudUserCompanyName = (dirtyFlags & 0x8L) != 0L && vmCloudUser != null ? vmCloudUser.getCompanyName() : null;
        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0L) {
            // company name when a cloud user is present, otherwise empty
            vmCloudUserCompanyNameEmptyString = vmCloudUserCompanyNameNull ? vmCloudUserCompanyName : "";
        }
        if (textDirty != 0L) {
            BindingAdapters.setText(this.descriptionText, vmCloudUserCompanyNameEmptyString);
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, and the superclass reserves zero local fields,
        // so there is never a field change to handle.
        return false;
    }

    @Override
    public final void setViewModel(OnlineLoginViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // OR keeps a pending full rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits, since 0x2 alone already rereads the cloud user.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((OnlineLoginViewModel) variable);
            return true;
        }
        return false;
    }
}
