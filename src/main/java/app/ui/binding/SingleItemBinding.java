package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import model.ItemModel;
import h0.n_2;

/**
 * Base for item bindings with two text views and an ItemModel set through setItemModel.
 */
public abstract class SingleItemBinding extends n_2 {
    public final TextView firstText;
    public final TextView secondText;
    public ItemModel viewModel;
    public abstract void setItemModel(ItemModel itemModel);

    public SingleItemBinding(View root, TextView firstText, TextView secondText) {
        super(0, root, null);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
