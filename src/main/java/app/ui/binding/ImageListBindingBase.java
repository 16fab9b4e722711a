package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DataBindingBase;

/**
 * Holds one image view and one list for a subclass. No bindable variable is declared here.
 */
public abstract class ImageListBindingBase extends DataBindingBase {

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    public ImageListBindingBase(
            View view,
            AppCompatImageView imageView,
            RecyclerView recyclerView) {
        super(0,view,null);
        this.imageView = imageView;
        this.recyclerView = recyclerView;

    }

}
