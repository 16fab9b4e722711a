/*
 * Holds the views of a character detail screen with an app bar, motion layout, tabs and a pager,
 * and leaves setViewModel, taking a CharacterDetailViewModel, to a subclass. Many views are stored
 * twice: the constructor assigns the same object to a positional name and to a descriptive alias,
 * such as firstActionButton and historyButton, so either field reaches one view. super(null, view,
 * 1) reserves a single observable slot.
 */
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

public abstract class MainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppBarLayout appBarLayout;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView imgProfile;
    public final MaterialButton firstTabButton;
    public final MaterialButton backButton;
    public final ActionButton fourthActionButton;
    public final ActionButton moreButton;
    public final ActionButton fifthActionButton;
    public final ActionButton favoriteButton;
    public final ActionButton firstActionButton;
    public final ActionButton historyButton;
    public final ActionButton secondActionButton;
    public final ActionButton shareButton;
    public final ActionButton thirdActionButton;
    public final ActionButton noteButton;
    public final MotionLayout motionLayout;
    public final MotionLayout detailCard;
    public final MaterialButton secondTabButton;
    public final MaterialButton deleteButton;
    public final TextView subtitleText;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final MaterialButton thirdTabButton;
    public final MaterialButton editButton;
    /**
     * Null until the subclass's setViewModel assigns it.
     */
    public CharacterDetailViewModel viewModel;
    public final ViewPager2 viewPager;

    /**
     * Receives fifteen views. Eleven of them get an alias, and titleText, subtitleText, tabLayout
     * and viewPager are the only ones stored under a single name.
     */
    public MainBinding(View view, ActionButton firstActionButton, ActionButton secondActionButton, ActionButton thirdActionButton, ActionButton fourthActionButton, ActionButton fifthActionButton, AppBarLayout appBar, MaterialButton firstTabButton, MaterialButton secondTabButton, MaterialButton thirdTabButton, ShapeableImageView avatarImage, MotionLayout motionLayout, TextView titleText, TextView subtitleText, TabLayout tabLayout, ViewPager2 viewPager) {
        super(null, view, 1);
        this.firstActionButton = firstActionButton;
        // Each alias pair must be assigned the same argument, because code may read either name
        // and expects one view.
        this.historyButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.shareButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.noteButton = thirdActionButton;
        this.fourthActionButton = fourthActionButton;
        this.moreButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.favoriteButton = fifthActionButton;
        this.appBar = appBar;
        this.appBarLayout = appBar;
        this.firstTabButton = firstTabButton;
        // The three tab buttons double as backButton, deleteButton and editButton.
        this.backButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.deleteButton = secondTabButton;
        this.thirdTabButton = thirdTabButton;
        this.editButton = thirdTabButton;
        this.avatarImage = avatarImage;
        this.imgProfile = avatarImage;
        this.motionLayout = motionLayout;
        // detailCard is the same MotionLayout object as motionLayout, not a separate view.
        this.detailCard = motionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(CharacterDetailViewModel characterDetailViewModel);
}
