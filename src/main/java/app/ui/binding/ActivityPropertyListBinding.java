/*
 * Binds a ResultViewModel to a list screen. setViewModel stores the model and sets bit 0x1, and
 * executeBindings copies its title, emptyText and fabText strings into the title view, the
 * NoResult empty view and the floating action button. Views arrive directly through the
 * constructor. dirtyFlags starts at 0, so nothing is bound until setViewModel or invalidateAll
 * sets a flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.treasury.ui.ResultViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityPropertyListBinding extends ResultListBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.toolbar, 4);
        viewIndexes.put(R.id.back, 5);
        viewIndexes.put(R.id.notifications, 6);
        viewIndexes.put(R.id.help, 7);
        viewIndexes.put(R.id.recycler, 8);
    }

    public ActivityPropertyListBinding(View root, MaterialButton button, ExtendedFloatingActionButton fab,
            NoResult emptyView, RecyclerView recycler, TextView title) {
        super(root, button, fab, emptyView, recycler, title);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResultViewModel liveData = this.model;
        // Mask 0x5 covers 0x1 from setViewModel and 0x4 from invalidateAll. After invalidateAll,
        // for example, 0x4 & 0x5 = 0x4, so all three texts are refreshed.
        long dirtyFlagOr = dirtyFlags & 0x5L;
        String fab2 = null;
        String ntext = null;
        String titleTxt = null;

        // With no model the three strings stay null, and each view is given null.
        if (dirtyFlagOr != 0 && liveData != null) {
            titleTxt = liveData.title;
            ntext = liveData.emptyText;
            fab2 = liveData.fabText;
        }

        if (dirtyFlagOr != 0) {
            BindingAdapters.setText(this.fab, fab2);
            this.emptyView.setTeeext(ntext);
            BindingAdapters.setText(this.titleText, titleTxt);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldId2) {
        // ResultViewModel's strings are read as plain fields and are not observed. A change to
        // them shows only after another setViewModel or invalidateAll.
        return false;
    }

    @Override
    public final void setViewModel(ResultViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 8 matches the id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((ResultViewModel) variable);
            return true;
        }
        return false;
    }
}
