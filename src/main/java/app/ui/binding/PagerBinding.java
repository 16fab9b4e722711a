/*
 * Abstract base for a pager layout bound to a ChoosePdfTypeDialog. The pager, the title text and
 * the done button are each stored under two field names that refer to the same view. setDialog
 * forwards to the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.invoicing.ui.ChoosePdfTypeDialog;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    public final MaterialButton doneButton;

    public final MaterialButton confirmButton;
    public final MaterialButton nextButton;
    public final MaterialButton prevButton;
    public final TextView titleText;
    public final TextView premiumExclusive;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public ChoosePdfTypeDialog viewModel;

    public PagerBinding(
            View view,
            MaterialButton prevButton,
            MaterialButton nextButton,
            ViewPager2 viewPager,
            TextView titleText,
            MaterialButton doneButton
    ) {
        // 1 locally observed field is reserved for subclasses.
        super(null, view, 1);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        // pager and viewPager are the same object, as are premiumExclusive and titleText, and
        // confirmButton and doneButton.
        this.pager = viewPager;
        this.titleText = titleText;
        this.premiumExclusive = titleText;
        this.doneButton = doneButton;
        this.confirmButton = doneButton;
    }

    public abstract void setViewModel(ChoosePdfTypeDialog choosePdfTypeDialog);

    public void setDialog(ChoosePdfTypeDialog dialog) {
        // Calls setViewModel, so subclass rebinding logic runs for the dialog.
        setViewModel(dialog);
    }
}
