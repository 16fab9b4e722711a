/*
 * Abstract binding base that holds an image, a TabLayout and a ViewPager2 for a tabbed screen. The
 * super call reserves no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FactorTabsBindingBase extends ViewDataBinding {

    public FactorTabsBindingBase(
            @NonNull View root,
            @NonNull ImageView img,
            @NonNull TabLayout tabs,
            @NonNull ViewPager2 view) {
        super(null, root, 0);
        this.img = img;
        this.tabs = tabs;
        this.view = view;
    }

    @NonNull
    public final ImageView img;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 view;
}
