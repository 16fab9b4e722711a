/*
 * Declares an abstract binding with four views and a view-model variable that subclasses set
 * through setViewModel. Each view argument of the constructor is stored under two field names that
 * refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;

import app.character.viewmodel.SearchCharacterViewModel;

public abstract class SearchCharacterBinding extends androidx.databinding.ViewDataBinding {
    
    public final MaterialButton firstButton;
    
    public final MaterialButton searchSaveFollow;
    public final MaterialButton secondButton;
    public final MaterialButton addSavedSearchButton;
    public final NoResult noResultView;
    public final NoResult searchButton;
    public final RecyclerView resultRecycler;
    public final RecyclerView searchCharacterList;

    // variables
    public SearchCharacterViewModel viewModel;

    public SearchCharacterBinding(View _bindingComponent,  MaterialButton firstButton, MaterialButton secondButton, NoResult noResultView, RecyclerView resultRecycler
    ) {
        // The second argument is the root view given to ViewDataBinding, and 1 is its local-field
        // count.
        super(null, _bindingComponent, 1);
        this.firstButton = firstButton;
        // Both fields hold one button, so a change made through either name affects the same view.
        this.searchSaveFollow = firstButton;
        this.secondButton = secondButton;
        this.addSavedSearchButton = secondButton;
        this.noResultView = noResultView;
        this.searchButton = noResultView;
        this.resultRecycler = resultRecycler;
        this.searchCharacterList = resultRecycler;
    }
    /**
     * Abstract, so each subclass decides how the view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable SearchCharacterViewModel Item);
}
