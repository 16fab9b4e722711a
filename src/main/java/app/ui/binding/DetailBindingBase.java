/*
 * Abstract base for a data-bound layout that exposes an image view, three buttons and three text
 * views as public fields. The image view and each button are also reachable under a second name.
 * It holds a public ListViewModel, which subclasses bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DetailBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView logoView;

    public final AppCompatImageView closeButton;
    public final MaterialButton firstButton;
    public final MaterialButton addButton;
    public final MaterialButton secondButton;
    public final MaterialButton publishButton;
    public final MaterialButton thirdButton;
    public final MaterialButton returnButton;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView dateView;
    public app.callbacks2.ListViewModel viewModel;

    public DetailBindingBase(View view, AppCompatImageView logoView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView dateView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        // null is the binding component, and 3 reserves observable slots 0 to 2 for the
        // subclasses' LiveData registrations.
        super(null, view, 3);
        this.logoView = logoView;
        // closeButton, addButton, publishButton and returnButton are the same view objects as the
        // fields above. A click listener set through one name therefore replaces one set through
        // the other.
        this.closeButton = logoView;
        this.firstButton = firstButton;
        this.addButton = firstButton;
        this.secondButton = secondButton;
        this.publishButton = secondButton;
        this.thirdButton = thirdButton;
        this.returnButton = thirdButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
    }

    public abstract void setViewModel(app.callbacks2.ListViewModel ViewModel);
}
