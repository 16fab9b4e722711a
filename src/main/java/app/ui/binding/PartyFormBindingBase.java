package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;

import databinding.DataBindingBase;

public abstract class PartyFormBindingBase extends DataBindingBase {

    /**
     * party and title start null and change only through the abstract setters that subclasses
     * implement.
     */
    public TarafH party;
    public final TextView titleText;

    public String title;

    public PartyFormBindingBase(
            View view,
            TextView titleText) {
        super(0,view,null);
        this.titleText = titleText;

    }

    public abstract void setParty(TarafH party);

    public abstract void setTitle(String title);
}
