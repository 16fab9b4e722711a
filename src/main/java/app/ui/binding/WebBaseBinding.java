/*
 * Holds a single WebView for subclasses that find it in their layout, with no variables and zero
 * observable slots reserved.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebBaseBinding extends ViewDataBinding {

  // views
  public final WebView webView;

  public WebBaseBinding(final View rootView, final WebView webView) {
    super(null, rootView, 0);

    // views
    this.webView = webView;
  }

}
