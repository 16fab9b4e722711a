package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DataBindingBase;

/**
 * Holds one list; observes no fields, hence 0.
 */
public abstract class RecyclerBinding extends DataBindingBase {

    public final RecyclerView recycler;

    public RecyclerBinding(View view, RecyclerView recycler) {
        super(0, view, null);
        this.recycler = recycler;
    }

}
