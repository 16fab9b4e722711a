/*
 * View binding for a layout root with no child views. It can be created only through bind, which
 * rejects a null root with NullPointerException and returns a new wrapper on each call.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderItemBinding implements ViewBinding {

  public final View rootView;

  private PlaceholderItemBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlaceholderItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlaceholderItemBinding(rootView);
  }
}
