/*
 * Base class that keeps only a RecyclerView reference; the 0 passed to ViewDataBinding reserves no
 * observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public RecyclerBinding(View view, RecyclerView recycler) {
        super(null, view, 0);
        this.recycler = recycler;
    }

}
