/*
 * Holds a back image and a recycler list for bindings without observed data; the 0 passed to
 * ViewDataBinding reserves no local field slots, and both views are final fields set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    public ImageRecyclerBinding(View view, AppCompatImageView backImage, RecyclerView recycler) {
        super(null, view, 0);
        this.backImage = backImage;
        this.recycler = recycler;
    }

    public final AppCompatImageView backImage;
    public final RecyclerView recycler;
}
