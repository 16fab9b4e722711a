/*
 * Binds the character-chooser layout to its views without any data variables. The static id table
 * tells mapBindings which array slot each view goes into, and the constructor casts those slots
 * into the fields of CharacterListBindingBase. The dirty word mDirtyFlags only records whether a
 * bind is pending: the constructor and invalidateAll set bit 2, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChooseCharacterBinding extends CharacterListBindingBase {
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is kept for the root,
     * so these indexes run 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;


    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.new_character, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public ActivityChooseCharacterBinding(View view) {
        // The slot count of 6 must be one more than the highest index in sViewsWithIds, or reading
        // views[5] would go past the end of the array.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ActivityChooseCharacterBinding(View view, Object[] views) {
        // The base constructor takes its arguments by position: back (slot 2) becomes firstButton,
        // new_character (slot 4) becomes secondButton, then the recycler and the search field.
        super(view, (MaterialButton) views[2], (MaterialButton) views[4], (RecyclerView) views[5], (TextInputEditText) views[3]);
        MaterialButton back = (MaterialButton) views[2];
        MaterialButton newCharacter = (MaterialButton) views[4];
        RecyclerView recycler = (RecyclerView) views[5];
        TextInputEditText search = (TextInputEditText) views[3];
        LinearLayout toolbar = (LinearLayout) views[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        // Bit 2 is the only bit this binding uses. It replaces the -1 set above, and requestRebind
        // schedules the pass that clears it.
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base passes 0 observed fields to ViewDataBinding, so no change is ever recorded
        // here.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the pending bit, so hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unhandled.
        return false;
    }
}
