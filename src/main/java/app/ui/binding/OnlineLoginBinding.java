package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import app.databinding.DataBindingBase;

/**
 * Base holding only the login web view, with no observed slots.
 */
public abstract class OnlineLoginBinding extends DataBindingBase {
    public OnlineLoginBinding(View view, WebView webView) {
        super(0, view, null);
        this.webView = webView;
    }

    public final WebView webView;
}
