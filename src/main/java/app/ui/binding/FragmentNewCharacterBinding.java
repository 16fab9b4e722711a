/*
 * Binds a layout with a toolbar, home, notification and help buttons, two cards and a recycler
 * view, and has no data variables. It only maps the views and keeps a single dirty bit. The card
 * in slot 6, the home button, the card in slot 5 and the recycler go to CardListBinding, and the
 * other views are cast and dropped. executeBindings only clears the bit, and setVariable refuses
 * every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentNewCharacterBinding extends CardListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.home, 2);
        VIEW_IDS.put(R.id.notifications, 3);
        VIEW_IDS.put(R.id.help, 4);
        VIEW_IDS.put(R.id.new_character, 5);
        VIEW_IDS.put(R.id.contacts_sync, 6);
        VIEW_IDS.put(R.id.recycler, 7);
    }

    public long dirtyFlags = -1L;

    public FragmentNewCharacterBinding(View view) {
        // Slot 0 is the tagged root and slots 1 to 7 come from VIEW_IDS, so the array needs 8
        // entries.
        this(view, mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private FragmentNewCharacterBinding(View view, Object[] objects) {
        super(view, (MaterialCardView) objects[6], (MaterialButton) objects[2], (MaterialCardView) objects[5], (RecyclerView) objects[7]);
        MaterialButton helpButton = (MaterialButton) objects[4];;
        MaterialButton mboundView3 = (MaterialButton) objects[3];
        ConstraintLayout mboundView1 = (ConstraintLayout) objects[1];
        ConstraintLayout mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 0 keeps hasPendingBindings true until the first executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }
}
