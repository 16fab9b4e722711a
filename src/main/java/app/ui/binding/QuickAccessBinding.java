/*
 * Declares the abstract binding for a quick-access landing layout. It holds final references to
 * the layout's views plus a mutable Navigator, and leaves setNavigator to a subclass. The
 * constructor only stores the views it receives. Several fields are second names for one view:
 * adsPopup for gridContainer, contentLayout and scrollView_landing for scrollContainer,
 * profileImage for avatarImage, and walkthroughStartButton for buttonFour. Code using either name
 * of a pair reaches the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.Navigator;
import com.cyridex.gheyasintegrated.presentation.main.quickaccess.LandingGridItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuickAccessBinding extends ViewDataBinding {

    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final MaterialTextView titleOne;
    public final MaterialTextView titleTwo;
    /**
     * The only non-final field. The constructor never assigns it, so it is null until something
     * stores a navigator.
     */
    public Navigator mNavigator;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardThree;
    public final MaterialCardView cardFour;
    public final LandingGridItem gridItemOne;
    public final LandingGridItem gridItemTwo;
    public final LandingGridItem gridItemThree;
    public final LandingGridItem gridItemFour;
    public final LandingGridItem gridItemFive;
    public final LandingGridItem gridItemSix;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final RelativeLayout gridContainer;
    public final RelativeLayout adsPopup;
    public final TextView labelThree;
    public final TextView labelFour;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final MaterialButton walkthroughStartButton;
    public final TextView labelFive;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView profileImage;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardFive;
    public final TextView labelEight;
    public final ScrollView scrollContainer;
    public final ScrollView contentLayout;
    public final ScrollView scrollView_landing;

    /**
     * The parameter order differs from the field declaration order. Callers must pass views in
     * this exact positional order, since several parameters share a type and a swap would compile
     * unnoticed.
     */
    public QuickAccessBinding(View _root,
                              LandingGridItem gridItemOne,
                              LandingGridItem gridItemTwo,
                              RelativeLayout gridContainer,
                              LandingGridItem gridItemThree, MaterialCardView cardOne, TextView labelOne,
                              TextView labelTwo, LandingGridItem gridItemFour, TextView labelThree,
                              LandingGridItem gridItemFive, MaterialCardView cardTwo, TextView labelFour,
                              MaterialButton buttonOne, MaterialButton buttonTwo, AppCompatImageView imageOne,
                              MaterialTextView titleOne, AppCompatImageView imageTwo, MaterialTextView titleTwo,
                              MaterialCardView cardThree, TextView labelFive, ConstraintLayout rootLayout,
                              TextView labelSix, MaterialCardView cardFour, LandingGridItem gridItemSix,
                              ScrollView scrollContainer, MaterialButton buttonThree, MaterialCardView cardFive,
                              ShapeableImageView avatarImage, TextView labelSeven, MaterialButton buttonFour,
                              TextView labelEight) {
        // The binding component is null, and 1 is the number of local observable slots this
        // binding reserves.
        super(null, _root, 1);

        this.gridItemOne = gridItemOne;
        this.gridItemTwo = gridItemTwo;
        this.gridContainer = gridContainer;
        // Both fields point to the same RelativeLayout, so changing one's visibility or content
        // changes the other's.
        this.adsPopup = gridContainer;
        this.gridItemThree = gridItemThree;
        this.cardOne = cardOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.gridItemFour = gridItemFour;
        this.labelThree = labelThree;
        this.gridItemFive = gridItemFive;
        this.cardTwo = cardTwo;
        this.labelFour = labelFour;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.imageOne = imageOne;
        this.titleOne = titleOne;
        this.imageTwo = imageTwo;
        this.titleTwo = titleTwo;
        this.cardThree = cardThree;
        this.labelFive = labelFive;
        this.rootLayout = rootLayout;
        this.labelSix = labelSix;
        this.cardFour = cardFour;
        this.gridItemSix = gridItemSix;
        this.scrollContainer = scrollContainer;
        // contentLayout and scrollView_landing both alias scrollContainer, giving three names for
        // one ScrollView.
        this.contentLayout = scrollContainer;
        this.scrollView_landing = scrollContainer;
        this.buttonThree = buttonThree;
        this.cardFive = cardFive;
        this.avatarImage = avatarImage;
        // profileImage is the same ShapeableImageView as avatarImage.
        this.profileImage = avatarImage;
        this.labelSeven = labelSeven;
        this.buttonFour = buttonFour;
        // walkthroughStartButton is the same MaterialButton as buttonFour.
        this.walkthroughStartButton = buttonFour;
        this.labelEight = labelEight;
    }

    /**
     * Subclasses store the Navigator here. The constructor does not call it, so mNavigator stays
     * unset until a caller does.
     */
    public abstract void setNavigator(Navigator navigator);
}
