/*
 * Base class holding one image view and one recycler view for a layout. It reserves no slots for
 * observed values.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBindingBase extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    public ImageListBindingBase(
            View view,
            AppCompatImageView imageView,
            RecyclerView recyclerView) {
        super(null, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;

    }

}
