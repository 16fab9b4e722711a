/*
 * Abstract binding base for a tabbed section screen. It holds eleven views that the subclass
 * passes in, six of them also exposed under a second field name. It also holds a SectionViewModel
 * variable, which a subclass sets through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.invoicing.SectionViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setViewModel; nothing in this class reads it.
     */
    public SectionViewModel viewModel;

    public final MaterialButton bankAccount;

    public final MaterialButton cashDeskInvoice;
    public final MaterialButton bankTransfer;
    public final MaterialButton savePosButton;
    public final ShapeableImageView cardDeposit;
    public final ShapeableImageView imgState;
    public final MaterialButton pose;
    public final MaterialButton chequeOut;
    public final MaterialButton addPosButton;
    public final TabLayout chooser;
    public final TabLayout tabLayout;
    public final TextView bankAccountTv;
    public final TextView cashDeskTv;
    public final TextView txtState;
    public final TextView textTv;
    public final ViewPager2 viewPager2;
    public final ViewPager2 viewPager;

    public TabsBinding(View view, MaterialButton bankAccount, MaterialButton cashDeskInvoice, MaterialButton bankTransfer, ShapeableImageView cardDeposit,
                       MaterialButton pose, MaterialButton chequeOut, TabLayout chooser, TextView bankAccountTv, TextView cashDeskTv, TextView textTv, ViewPager2 viewPager2) {

        // Reserves two observation slots for the subclass's observed fields.
        super(null, view, 2);

        this.bankAccount = bankAccount;

        this.cashDeskInvoice = cashDeskInvoice;
        this.bankTransfer = bankTransfer;
        // savePosButton, imgState, addPosButton, tabLayout, txtState and viewPager each hold the
        // same instance as the field assigned just before them.
        this.savePosButton = bankTransfer;
        this.cardDeposit = cardDeposit;
        this.imgState = cardDeposit;
        this.pose = pose;
        this.chequeOut = chequeOut;
        this.addPosButton = chequeOut;
        this.chooser = chooser;
        this.tabLayout = chooser;
        this.bankAccountTv = bankAccountTv;
        this.cashDeskTv = cashDeskTv;
        this.txtState = cashDeskTv;
        this.textTv = textTv;
        this.viewPager2 = viewPager2;
        this.viewPager = viewPager2;
    }

    /**
     * An implementation must store the model and schedule a rebind for it to take effect.
     */
    public abstract void setViewModel(SectionViewModel viewModel);
}
