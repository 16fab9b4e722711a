/*
 * Binds a ChoosePdfTypeDialog, used as the view model, to a PDF page-type chooser. The constructor
 * maps the dialog layout, passes buttons, the pager and a text view to PagerBinding, and keeps two
 * text views of its own. executeBindings observes the dialog's selected PageType LiveData and
 * shows that type's Name and size. dirtyFlags bits record what changed: 0x1 the LiveData, 0x2 a
 * new view model from setViewModel, and 0x4 a full rebind from the constructor or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.invoicing.ui.ChoosePdfTypeDialog;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public final class DialogChoosePdfTypeBinding extends PagerBinding {

    /**
     * Holds slots 3 to 11. Slot 0 is the root, and slots 1 and 2 are the name and size views found
     * by tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final TextView nameText;
    public final TextView sizeText;

    static {
        viewIndexes.put(R.id.top_bar, 3);
        viewIndexes.put(R.id.close, 4);
        viewIndexes.put(R.id.pager, 5);
        viewIndexes.put(R.id.description_title, 6);
        viewIndexes.put(R.id.name_title, 7);
        viewIndexes.put(R.id.size_title, 8);
        viewIndexes.put(R.id.premium_exclusive, 9);
        viewIndexes.put(R.id.submit, 10);
        viewIndexes.put(R.id.cancel, 11);
    }

    public DialogChoosePdfTypeBinding(View root) {
        // 12 slots: the root, the two text views and nine ids.
        this(root, mapBindings(null, root, 12, null, viewIndexes));
    }

    private DialogChoosePdfTypeBinding(View root, Object[] bindings) {
        // Cancel (11), close (4), pager (5), premium_exclusive (9) and submit (10) go to the base
        // class. Top_bar and the three title views are mapped but not kept.
        super(root, (MaterialButton) bindings[11],
                (MaterialButton) bindings[4], (ViewPager2) bindings[5],
                (TextView) bindings[9], (MaterialButton) bindings[10]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        sizeText = (TextView) bindings[2];
        sizeText.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChoosePdfTypeDialog model = this.viewModel;
        // Any of the three bits re-reads the selection. For example, setViewModel gives 0x2 & 0x7
        // = 0x2, which re-registers slot 0 on the new dialog's LiveData.
        long dirtyFlagsOr = dirtyFlags & 0x7L;
        String size = null;
        String name = null;

        if (dirtyFlagsOr != 0) {
            androidx.lifecycle.MutableLiveData<PageType> selsctedPageType = null;
            if (model != null) {
                selsctedPageType = model.getSelectedPageType();
            }
            // Runs on every such pass, so the observed LiveData follows the current dialog. With
            // no dialog, null is registered and both texts are cleared.
            updateLiveDataRegistration(0, selsctedPageType);

            // When no type is selected, name and size stay null and both views are blanked.
            PageType pageType = selsctedPageType == null ? null : selsctedPageType.getValue();
            if (pageType != null) {
                name = pageType.Name;
                size = pageType.size;
            }
        }

        if (dirtyFlagsOr != 0) {
            BindingAdapters.setText(this.nameText, name);
            BindingAdapters.setText(this.sizeText, size);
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
        boolean rebindDirty = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 with a third argument of 0 sets 0x1 and asks for a rebind. Anything else
        // returns false.
        if (localFieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                rebindDirty = true;
            }
        }
        return rebindDirty;
    }

    @Override
    public final void setViewModel(ChoosePdfTypeDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 5 is the id that setVariable accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setViewModel((ChoosePdfTypeDialog) variable);
            return true;
        }
        return false;
    }
}
