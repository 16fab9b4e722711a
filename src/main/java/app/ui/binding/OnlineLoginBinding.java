/*
 * Holds a WebView for a binding with no observed fields; the 0 in the super call reserves no local
 * field slots.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class OnlineLoginBinding extends ViewDataBinding {
    public OnlineLoginBinding(View view, WebView webView) {
        super(null, view, 0);
        this.webView = webView;
    }

    public final WebView webView;
}
