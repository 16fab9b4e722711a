/*
 * Base binding that holds one button and one recycler and reserves no observer slots;
 * FragmentStoreDefinitionsBinding passes its home button and recycler here.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final RecyclerView itemList;

    public RecyclerButtonBinding(View obj, MaterialButton btn, RecyclerView list) {
        super(null, obj, 0);
        this.actionButton = btn;
        this.itemList = list;
    }
}
