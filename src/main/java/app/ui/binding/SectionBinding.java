/*
 * Abstract binding that keeps a view model field and the views a subclass hands to its
 * constructor: eight row layouts, a title text and a footer text, with cashHeader as a second name
 * for the third row. Subclasses supply setViewModel and decide how the view model is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.invoicing.SectionViewModel;

public abstract class SectionBinding extends androidx.databinding.ViewDataBinding {

    public SectionViewModel viewModel;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout cashHeader;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final TextView titleText;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final TextView footerText;

    public SectionBinding(View root,
          LinearLayout firstRow,
          LinearLayout secondRow,
          LinearLayout thirdRow,
          LinearLayout fourthRow,
          LinearLayout fifthRow,
          LinearLayout sixthRow,
          TextView titleText,
          LinearLayout seventhRow,
          LinearLayout eighthRow,
          TextView footerText) {
        // null binding component and 2 as the number of local observed fields available to the
        // subclass.
        super(null, root, 2);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        // cashHeader is not a separate parameter; it refers to the same LinearLayout as thirdRow,
        // so changing either changes both.
        this.cashHeader = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.titleText = titleText;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.footerText = footerText;

    }

    /**
     * subclasses decide how the view model is stored and pushed into the rows.
     */
    public abstract void setViewModel(SectionViewModel viewModel);
}
