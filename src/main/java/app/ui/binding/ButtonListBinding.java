/*
 * Holds the four views shared by button-and-list screens. Each view is exposed under two field
 * names that refer to the same view object, such as closeButton and buttonBack or recyclerView and
 * rvCategories.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
  public final MaterialButton closeButton;
  public final MaterialButton buttonBack;

  public final RecyclerView recyclerView;

  public final RecyclerView rvCategories;

  public final MaterialButton removeButton;

  public final MaterialButton buttonRefresh;

  public final MaterialButton submitButton;

  public final MaterialButton buttonConfirm;

  public ButtonListBinding(View _root, MaterialButton closeButton, RecyclerView recyclerView,
      MaterialButton removeButton, MaterialButton submitButton) {
    // The zero tells ViewDataBinding that no observable fields are tracked, so there is nothing
    // for onFieldChange to react to.
    super(null, _root, 0);
    this.closeButton = closeButton;
    this.buttonBack = closeButton;
    this.recyclerView = recyclerView;
    this.rvCategories = recyclerView;
    this.removeButton = removeButton;
    this.buttonRefresh = removeButton;
    this.submitButton = submitButton;
    this.buttonConfirm = submitButton;
  }

}
