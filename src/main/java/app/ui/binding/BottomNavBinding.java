package app.ui.binding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import databinding.DataBindingBase;

/**
 * Base for a layout holding only a bottom navigation view. It reserves no registration slots.
 */
public abstract class BottomNavBinding extends DataBindingBase {
    public final BottomNavigationView navView;

    public BottomNavBinding(View obj, BottomNavigationView bnv) {
        super(0, obj, null);
        this.navView = bnv;
    }
}
