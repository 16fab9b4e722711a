package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import h0.n_2;

/**
 * Base for list screens with close, submit and remove buttons. Subclasses supply the views from
 * their own binding slots, in constructor parameter order.
 */
public abstract class ButtonListBinding extends n_2 {
  public final MaterialButton closeButton;

  public final RecyclerView recyclerView;

  public final MaterialButton removeButton;

  public final MaterialButton submitButton;

  public ButtonListBinding(View _root, MaterialButton closeButton, RecyclerView recyclerView,
      MaterialButton removeButton, MaterialButton submitButton) {
    super(0, _root, null);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
    this.submitButton = submitButton;
  }

}
