/*
 * Base binding that holds one bottom navigation view under two field names, navView and bottomNav,
 * which refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBinding extends ViewDataBinding {
    public final BottomNavigationView navView;
    public final BottomNavigationView bottomNav;

    public BottomNavBinding(View obj, BottomNavigationView bnv) {
        super(null, obj, 0);
        this.navView = bnv;
        this.bottomNav = navView;
    }
}
