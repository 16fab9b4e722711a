package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each view field is final and assigned once here. Subclasses pass the views by position, so
 * swapping the two MaterialButtons in a subclass call still compiles but swaps their roles.
 */
public abstract class CharacterListBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;
    public final TextInputEditText search;

    public CharacterListBindingBase(View view, MaterialButton firstButton, MaterialButton secondButton, RecyclerView recyclerView, TextInputEditText searchInput) {
        super(null, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.search = searchInput;
    }
}
