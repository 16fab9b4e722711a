/*
 * Holds references to the views of a dashboard layout that pairs text views with shimmer
 * placeholders, cards, layouts and a recycler, so callers can reach each view through a field. The
 * constructor only stores the views it is given: it binds no data and observes nothing, and it
 * passes zero observed fields to ViewDataBinding. Several fields are second names for the same
 * view object, so a change made through either name affects one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a subclass must supply the ViewDataBinding work such as executeBindings; this class
 * itself adds only the final view fields.
 */
public abstract class DashboardShimmerBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView detailCard;
    public final android.widget.TextView amountText;
    public final com.facebook.shimmer.ShimmerFrameLayout amountShimmer;
    public final com.facebook.shimmer.ShimmerFrameLayout bottomShimmer;
    public final android.widget.TextView bottomText;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout dailyReportDetails;
    public final android.widget.ImageView arrowImage;
    public final android.widget.ImageView expandDailyDetails;
    public final android.widget.TextView countText;
    public final com.facebook.shimmer.ShimmerFrameLayout countShimmer;
    public final androidx.recyclerview.widget.RecyclerView reportRecycler;
    public final com.facebook.shimmer.ShimmerFrameLayout extraShimmer;
    public final android.widget.TextView extraText;
    public final android.widget.TextView footerText;
    public final com.facebook.shimmer.ShimmerFrameLayout footerShimmer;
    public final android.widget.TextView labelText;
    public final com.facebook.shimmer.ShimmerFrameLayout labelShimmer;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout recentTransactions;
    public final android.widget.TextView hintText;
    public final com.facebook.shimmer.ShimmerFrameLayout hintShimmer;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView noteText;
    public final com.facebook.shimmer.ShimmerFrameLayout noteShimmer;
    public final com.google.android.material.card.MaterialCardView summaryCard;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView subtitleText;
    public final com.facebook.shimmer.ShimmerFrameLayout subtitleShimmer;
    public final android.widget.TextView titleText;
    public final com.facebook.shimmer.ShimmerFrameLayout titleShimmer;
    public final android.widget.TextView totalText;
    public final com.facebook.shimmer.ShimmerFrameLayout totalShimmer;
    public final android.widget.TextView valueText;
    public final com.facebook.shimmer.ShimmerFrameLayout valueShimmer;
    public final TextView shopName;
    public final TextView balanceText;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView txtBalance;
    /**
     * Arguments are matched by position, and the parameter order differs from the field order
     * (amountText comes before detailCard, and iconImage follows arrowImage), so a caller must
     * follow this list, not the field list; each argument is stored as given with no null check.
     */
    public DashboardShimmerBinding(View view, TextView amountText, ShimmerFrameLayout amountShimmer,
        TextView bottomText, ShimmerFrameLayout bottomShimmer, LinearLayout bottomLayout, ImageView arrowImage,
        ImageView iconImage, MaterialCardView detailCard, TextView countText, ShimmerFrameLayout countShimmer,
        TextView extraText, ShimmerFrameLayout extraShimmer, TextView footerText, ShimmerFrameLayout footerShimmer,
        TextView labelText, ShimmerFrameLayout labelShimmer, TextView hintText, ShimmerFrameLayout hintShimmer,
        MaterialCardView summaryCard, TextView noteText, ShimmerFrameLayout noteShimmer,
        TextView subtitleText, ShimmerFrameLayout subtitleShimmer, TextView titleText, ShimmerFrameLayout titleShimmer,
        TextView totalText, ShimmerFrameLayout totalShimmer, TextView valueText, ShimmerFrameLayout valueShimmer,
        RecyclerView reportRecycler, LinearLayout contentLayout, RelativeLayout headerLayout) {
        // Passes no binding component and a local field count of 0, so the base class keeps no
        // slots for observed LiveData or observables in this binding.
        super(null, view, 0);
        this.detailCard = detailCard;
        this.amountText = amountText;
        this.amountShimmer = amountShimmer;
        this.bottomShimmer = bottomShimmer;
        this.bottomText = bottomText;
        this.bottomLayout = bottomLayout;
        // dailyReportDetails is the same LinearLayout object as bottomLayout, not a separate view.
        this.dailyReportDetails = bottomLayout;
        this.arrowImage = arrowImage;
        // expandDailyDetails refers to the same ImageView object as arrowImage.
        this.expandDailyDetails = arrowImage;
        this.countText = countText;
        this.countShimmer = countShimmer;
        this.reportRecycler = reportRecycler;
        this.extraShimmer = extraShimmer;
        this.extraText = extraText;
        this.footerText = footerText;
        this.footerShimmer = footerShimmer;
        this.labelText = labelText;
        this.labelShimmer = labelShimmer;
        this.contentLayout = contentLayout;
        // recentTransactions and contentLayout name one LinearLayout.
        this.recentTransactions = contentLayout;
        this.hintText = hintText;
        this.hintShimmer = hintShimmer;
        this.iconImage = iconImage;
        this.noteText = noteText;
        this.noteShimmer = noteShimmer;
        this.summaryCard = summaryCard;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.subtitleShimmer = subtitleShimmer;
        this.titleText = titleText;
        this.titleShimmer = titleShimmer;
        this.totalText = totalText;
        this.totalShimmer = totalShimmer;
        this.valueText = valueText;
        this.valueShimmer = valueShimmer;
        // The last four fields reuse earlier arguments: shopName is titleText, balanceText is
        // subtitleText, shimmerLayout is subtitleShimmer and txtBalance is noteText, so for
        // example hiding shimmerLayout hides subtitleShimmer.
        this.shopName = titleText;
        this.balanceText = subtitleText;
        this.shimmerLayout = subtitleShimmer;
        this.txtBalance = noteText;
    }
}
