/*
 * Base binding for a settings screen that stores the info bar, two buttons, logo, non-scrolling
 * list, scroll view and version text for subclasses. The constructor also receives a header layout
 * and header text but keeps no field for either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyridex.gheyasintegrated.presentation.settings.component.AppInfoBar;
import com.cyridex.gheyasintegrated.util.legacy_tools.NotScrollRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBaseBinding extends ViewDataBinding {
    public final AppInfoBar appInfoBar;

    public final MaterialButton firstButton;

    public final AppCompatImageView logoImage;

    public final MaterialButton secondButton;

    public final NotScrollRecyclerView itemsList;

    public final ScrollView scroller;

    public final TextView versionText;

    public SettingsScreenBaseBinding(View view,
            AppInfoBar appInfoBar, MaterialButton firstButton, AppCompatImageView logoImage,
            LinearLayout headerLayout, TextView headerText, MaterialButton secondButton,
            NotScrollRecyclerView itemsList, ScrollView scroller, TextView versionText) {
        // Registers no observable fields, so this binding never marks itself dirty from live data.
        super(null, view, 0);
        this.appInfoBar = appInfoBar;
        this.firstButton = firstButton;
        this.logoImage = logoImage;
        this.secondButton = secondButton;
        this.itemsList = itemsList;
        this.scroller = scroller;
        this.versionText = versionText;
    }
}
