/*
 * Abstract data-binding base for a screen with an included header block, a list, back and help
 * controls and two bars. factorInfo is the same object as item, and recycler is the same object as
 * list. headerLayout and footerLayout do not come from the constructor but are looked up on the
 * root by ID, so they are null if the layout lacks those IDs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.HelpComponent;

public abstract class RefundInvoiceBinding extends ViewDataBinding {
    public final ShopFactorHeaderBinding item;
    public final ShopFactorHeaderBinding factorInfo;
    public final RecyclerView list;
    public final RecyclerView recycler;
    public final AppCompatImageView back;
    public final HelpComponent help;
    public final LinearLayoutCompat header;
    public final View refundButton;
    public final View headerLayout;
    public final View footerLayout;

    public RefundInvoiceBinding(View root, ShopFactorHeaderBinding item, RecyclerView list, AppCompatImageView back,
            HelpComponent help, LinearLayoutCompat header, RelativeLayout refundButton) {
        super(null, root, 0);
        this.item = item;
        this.factorInfo = item;
        this.list = list;
        this.recycler = list;
        this.back = back;
        this.help = help;
        this.header = header;
        // The mapper hands in the submit bar (R.id.submit, the one that refunds) as `header` and the toolbar as the last view.
        this.refundButton = header;
        // Both lookups search the whole root hierarchy once, when the binding is created.
        this.headerLayout = root.findViewById(com.cyridex.sefaro.R.id.toolbar);
        this.footerLayout = root.findViewById(com.cyridex.sefaro.R.id.submit);
    }
}
