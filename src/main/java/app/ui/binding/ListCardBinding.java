/*
 * Base binding that holds a button, a recycler and a card, each under two names. actionButton and
 * btnGoods refer to the same object, as do itemList and recyclerView, and cardView and btnAdd. No
 * observer slots are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;

public abstract class ListCardBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialButton btnGoods;

    public final RecyclerView itemList;

    public final RecyclerView recyclerView;

    public final MaterialCardView cardView;

    public final MaterialCardView btnAdd;

    public ListCardBinding(View view, MaterialButton bt, RecyclerView rv, MaterialCardView mcv) {
        super(null, view, 0);
        this.actionButton = bt;
        this.btnGoods = actionButton;
        this.itemList = rv;
        this.recyclerView = itemList;
        this.cardView = mcv;
        this.btnAdd = cardView;
    }

}
