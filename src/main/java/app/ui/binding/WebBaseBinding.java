package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import h0.n_2;

/**
 * Base for web screens; each subclass passes the WebView taken from its bindings array.
 */
public abstract class WebBaseBinding extends n_2 {

  // views
  public final WebView webView;

  public WebBaseBinding(final View rootView, final WebView webView) {
    super(0, rootView, null);

    // views
    this.webView = webView;
  }

}
