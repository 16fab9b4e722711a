/*
 * Abstract binding that holds four views of a list screen: two cards, a button and a RecyclerView.
 * Each of them is also exposed under a second field name. It has no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding extends ViewDataBinding {
    public final MaterialCardView treasuryHelp;
    public final MaterialCardView findCharacterButton;
    public final MaterialButton helpBtn;
    public final MaterialButton posListMainBtn;
    public final MaterialCardView listBox;
    public final MaterialCardView addSaveButton;
    public final RecyclerView list;
    public final RecyclerView findCharacterList;

    public CardListBinding(View view, MaterialCardView treasuryHelp, MaterialButton helpBtn, MaterialCardView listBox, RecyclerView list) {
        // The local field count is zero because nothing in this layout is observed.
        super(null, view, 0);

        this.treasuryHelp = treasuryHelp;

        // findCharacterButton, posListMainBtn, addSaveButton and findCharacterList hold the same
        // instances as the four fields passed in.
        this.findCharacterButton = treasuryHelp;
        this.helpBtn = helpBtn;
        this.posListMainBtn = helpBtn;
        this.listBox = listBox;
        this.addSaveButton = listBox;
        this.list = list;
        this.findCharacterList = list;
    }
}
