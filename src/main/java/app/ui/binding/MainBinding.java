package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.gheyasintegrated.component.ActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import app.character.viewmodel.CharacterDetailViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Constructor order: five action buttons, app bar, three tab buttons, avatar, motion layout,
 * title, subtitle, tab layout, pager. The action buttons share one type, as do the tab buttons and
 * the two TextViews, so swapped arguments still compile and bind the wrong views.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ShapeableImageView avatarImage;
    public final MaterialButton firstTabButton;
    public final ActionButton fourthActionButton;
    public final ActionButton fifthActionButton;
    public final ActionButton firstActionButton;
    public final ActionButton secondActionButton;
    public final ActionButton thirdActionButton;
    public final MotionLayout motionLayout;
    public final MaterialButton secondTabButton;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final MaterialButton thirdTabButton;
    /**
     * Not assigned in this class, so it stays null until set.
     */
    public CharacterDetailViewModel viewModel;
    public final ViewPager2 viewPager;

    public MainBinding(View view, ActionButton firstActionButton, ActionButton secondActionButton, ActionButton thirdActionButton, ActionButton fourthActionButton, ActionButton fifthActionButton, AppBarLayout appBar, MaterialButton firstTabButton, MaterialButton secondTabButton, MaterialButton thirdTabButton, ShapeableImageView avatarImage, MotionLayout motionLayout, TextView titleText, TextView subtitleText, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, view, 1);
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.appBar = appBar;
        this.firstTabButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.thirdTabButton = thirdTabButton;
        this.avatarImage = avatarImage;
        this.motionLayout = motionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(CharacterDetailViewModel characterDetailViewModel);
}
