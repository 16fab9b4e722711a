/*
 * Abstract base for a filter-bar layout that exposes a container, an icon and three buttons. The
 * container and the first two buttons are also reachable under other names. Two more views are
 * found by ID on the root. It declares no view model and reserves no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.cyridex.sefaro.R;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class StoreFilterBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout filterLayout;

    public final ConstraintLayout groups;
    public final ConstraintLayout filterButton;
    public final MaterialButton firstButton;
    public final MaterialButton back;
    public final MaterialButton secondButton;
    public final MaterialButton clear;
    public final ImageView iconView;
    public final MaterialButton thirdButton;
    public final TextView items;
    public final MaterialButton dates;

    public StoreFilterBinding(View view, ConstraintLayout filterLayout, ImageView iconView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        super(null, view, 0);
        this.filterLayout = filterLayout;
        this.groups = filterLayout;
        // groups and filterButton are the same view as filterLayout, back is firstButton and clear
        // is secondButton.
        this.filterButton = filterLayout;
        this.iconView = iconView;
        this.firstButton = firstButton;
        this.back = firstButton;
        this.secondButton = secondButton;
        this.clear = secondButton;
        // items and dates are looked up by ID rather than passed in, and each is null if the
        // layout lacks that ID. A view of the wrong type makes the assignment throw
        // ClassCastException.
        this.items = view.findViewById(R.id.category_title);
        this.dates = view.findViewById(R.id.dates);
        this.thirdButton = thirdButton;
    }
}
