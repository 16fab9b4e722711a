/*
 * Declares the views of a web page screen (two buttons, an action button, a WebView, a title and a
 * close button) and a SettingsViewModel field whose setter each subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import settings.viewmodel.SettingsViewModel;

public abstract class WebPageBinding extends ViewDataBinding {

    public WebPageBinding(View _root, MaterialButton btnLeft, MaterialButton btnRight, Button btnActionUrl, WebView mainWeb, TextView title, Button btnClose) {
        // Reserves eight observer slots in ViewDataBinding with no binding component. The views
        // are stored as given and, being final, are never reassigned.
        super(null, _root, 8);

        this.leftButton = btnLeft;
        this.rightButton = btnRight;
        this.actionButton = btnActionUrl;
        this.webView = mainWeb;
        this.titleText = title;
        this.closeButton = btnClose;
    }

    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final Button actionButton;
    public final WebView webView;
    public final TextView titleText;
    public final Button closeButton;

    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel viewModel;
}
