package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base for list screens with close, submit and remove buttons. Subclasses supply the views from
 * their own binding slots, in constructor parameter order.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
  public final MaterialButton closeButton;

  public final RecyclerView recyclerView;

  public final MaterialButton removeButton;

  public final MaterialButton submitButton;

  public ButtonListBinding(View _root, MaterialButton closeButton, RecyclerView recyclerView,
      MaterialButton removeButton, MaterialButton submitButton) {
    super(null, _root, 0);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
    this.submitButton = submitButton;
  }

}
