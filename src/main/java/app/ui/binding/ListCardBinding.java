package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import databinding.DataBindingBase;

/**
 * Base for a card holding an action button and a list. It has no registration slots.
 */
public abstract class ListCardBinding extends DataBindingBase {
    public final MaterialButton actionButton;

    public final RecyclerView itemList;

    public final MaterialCardView cardView;

    public ListCardBinding(View view, MaterialButton bt, RecyclerView rv, MaterialCardView mcv) {
        super(0, view, null);
        this.actionButton = bt;
        this.itemList = rv;
        this.cardView = mcv;
    }

}
