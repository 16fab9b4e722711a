package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import model.ItemModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings with two text views and an ItemModel set through setItemModel.
 */
public abstract class SingleItemBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public ItemModel viewModel;
    public abstract void setItemModel(ItemModel itemModel);

    public SingleItemBinding(View root, TextView firstText, TextView secondText) {
        super(null, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
