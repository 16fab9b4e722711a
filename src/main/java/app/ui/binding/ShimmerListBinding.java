/*
 * Declares an abstract binding that holds a shimmer-loading layout's button, containers,
 * recyclers, image and text, plus a TreasuryArticleDetailViewModel variable that subclasses set.
 * The constructor takes 14 views and exposes them as 17 final fields, because three fields are
 * second names for the same container, image and text objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.treasury.viewmodel.TreasuryArticleDetailViewModel;

public abstract class ShimmerListBinding extends androidx.databinding.ViewDataBinding {
    
    public final MaterialButton actionButton;
    public final ShimmerFrameLayout shimmerTop;
    public final ShimmerFrameLayout shimmerMiddle;
    public final ShimmerFrameLayout shimmerBottom;
    public final LinearLayout topContainer;
    public final LinearLayout moreDetail;
    public final LinearLayout bottomContainer;
    public final ShimmerFrameLayout shimmerContainer;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    public final RecyclerView fourthRecycler;
    public final ImageView imageView;
    public final ImageView toggleIcon;
    public final TextView titleText;
    public final TextView toggleText;
    public final ShimmerFrameLayout emptyShimmer;

    // variables
    public TreasuryArticleDetailViewModel viewModel;

    public ShimmerListBinding(View _bindingComponent,  MaterialButton actionButton, ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerMiddle, ShimmerFrameLayout shimmerBottom, LinearLayout topContainer, LinearLayout bottomContainer, ShimmerFrameLayout shimmerContainer, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RecyclerView fourthRecycler, ImageView imageView, TextView titleText, ShimmerFrameLayout emptyShimmer
    ) {
        // 8 is the local-field count passed to ViewDataBinding.
        super(null, _bindingComponent, 8);
        this.actionButton = actionButton;
        this.shimmerTop = shimmerTop;
        this.shimmerMiddle = shimmerMiddle;
        this.shimmerBottom = shimmerBottom;
        this.topContainer = topContainer;
        // moreDetail is the same LinearLayout as topContainer, not a separate view.
        this.moreDetail = topContainer;
        this.bottomContainer = bottomContainer;
        this.shimmerContainer = shimmerContainer;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.fourthRecycler = fourthRecycler;
        this.imageView = imageView;
        // toggleIcon and imageView refer to one ImageView.
        this.toggleIcon = imageView;
        this.titleText = titleText;
        // toggleText and titleText refer to one TextView, so setting text through either name
        // changes the same view.
        this.toggleText = titleText;
        this.emptyShimmer = emptyShimmer;
    }
    /**
     * Abstract, so each subclass defines how the view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable TreasuryArticleDetailViewModel ViewModel);
}
