/*
 * Abstract view holder for a help list screen with a back image, top bar, recycler, help component
 * and title. It has no view model, and the 0 passed to the superclass means it observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.cyridex.gheyasintegrated.component.HelpComponent;
import com.google.android.material.textview.MaterialTextView;

public abstract class HelpListBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatImageView addButton;
    public final RelativeLayout rootLayout;
    public final RelativeLayout header;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;
    public final HelpComponent helpComponent;
    public final MaterialTextView titleText;

    public HelpListBinding(View _root, AppCompatImageView imgBack, RelativeLayout topBar, RecyclerView recyclerTaskList, HelpComponent helpDialog, MaterialTextView textTitle) {
        super(null, _root, 0);
            this.imageView = imgBack;
            // addButton, header and recycler alias imageView, rootLayout and recyclerView; each
            // pair is one view, so configuring one field configures the other.
            this.addButton = imageView;
            this.rootLayout = topBar;
            this.header = rootLayout;
            this.recyclerView = recyclerTaskList;
            this.recycler = recyclerView;
            this.helpComponent = helpDialog;
            this.titleText = textTitle;
    }
}
