/*
 * Declares the view fields of a list screen binding and leaves setViewModel to a concrete
 * subclass. The constructor only stores each passed view, and each of the four RecyclerViews is
 * exposed under two field names that refer to the same object. super(null, view, 3) reserves three
 * observable slots for the subclass to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.callbacks2.ListViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ContentListBinding extends ViewDataBinding {
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final AppCompatImageView icon;
    public final RecyclerView list1;
    public final RecyclerView recyclerBank;
    public final RecyclerView list2;
    public final RecyclerView recyclerCash;
    public final RecyclerView list3;
    public final RecyclerView recyclerCheque;
    public final RecyclerView list4;
    public final RecyclerView recyclerPos;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Not final and null until the subclass's setViewModel stores a model.
     */
    public ListViewModel viewModel;

    /**
     * Parameter order differs from field order. list1 to list4 arrive between title and subtitle,
     * and button6 comes last.
     */
    public ContentListBinding(View view, MaterialButton button1, MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5, AppCompatImageView icon, TextView title, RecyclerView list1, RecyclerView list2, RecyclerView list3, RecyclerView list4, TextView subtitle, MaterialButton button6) {
        super(null, view, 3);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.icon = icon;
        this.title = title;
        this.list1 = list1;
        // recyclerBank, recyclerCash, recyclerCheque and recyclerPos alias list1 to list4, so
        // either name reaches the same view.
        this.recyclerBank = list1;
        this.list2 = list2;
        this.recyclerCash = list2;
        this.list3 = list3;
        this.recyclerCheque = list3;
        this.list4 = list4;
        this.recyclerPos = list4;
        this.subtitle = subtitle;
        this.button6 = button6;
    }

    public abstract void setViewModel(ListViewModel listViewModel);
}
