/*
 * Holds three views of a list screen (an action button, an image view and a RecyclerView) that a
 * subclass finds in its layout and passes in. The superclass gets no component and zero observable
 * slots, so nothing here watches data.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class ActionListBinding extends ViewDataBinding {

  // views
  public final MaterialButton actionButton;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public ActionListBinding(final View rootView, final MaterialButton actionButton, final AppCompatImageView imageView, final RecyclerView recyclerView) {
    super(null, rootView, 0);

    // views
    this.actionButton = actionButton;

    this.imageView = imageView;

    this.recyclerView = recyclerView;
  }

}
