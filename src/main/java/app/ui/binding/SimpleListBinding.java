/*
 * Base class storing a button and a RecyclerView, each under two field names (button/backButton
 * and recycler/recyclerView) that refer to the same view, with no observable slots reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final MaterialButton backButton;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;

    public SimpleListBinding(View view, MaterialButton button, RecyclerView recycler) {
        super(null, view, 0);
        this.button = button;
        this.backButton = button;
        this.recycler = recycler;
        this.recyclerView = recycler;
    }

}
