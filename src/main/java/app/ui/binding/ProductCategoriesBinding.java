/*
 * Base binding that holds an image view, a delete button and a recycler for a layout with no
 * observed fields; the zero in the super call reserves no observer slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCategoriesBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final MaterialButton deleteButton;

    public final RecyclerView listView;

    public ProductCategoriesBinding(View obj, ImageView img, MaterialButton btn, RecyclerView list) {
        super(null, obj, 0);
        this.imageView = img;
        this.deleteButton = btn;
        this.listView = list;
    }
}
