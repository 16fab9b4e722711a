package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import h0.n_2;

/**
 * Base for list screens with an action button, an image and a recycler; each subclass picks which
 * slots fill them.
 */
public abstract class ActionListBinding extends n_2 {

  // views
  public final MaterialButton actionButton;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public ActionListBinding(final View rootView, final MaterialButton actionButton, final AppCompatImageView imageView, final RecyclerView recyclerView) {
    super(0, rootView, null);

    // views
    this.actionButton = actionButton;

    this.imageView = imageView;

    this.recyclerView = recyclerView;
  }

}
