/*
 * Base class holding a title text view plus party and title fields, which subclasses fill through
 * the abstract setters. It reserves no slots for observed values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;

import androidx.databinding.ViewDataBinding;

public abstract class PartyFormBindingBase extends ViewDataBinding {

    public TarafH party;
    public final TextView titleText;

    public String title;

    public PartyFormBindingBase(
            View view,
            TextView titleText) {
        super(null, view, 0);
        this.titleText = titleText;

    }

    public abstract void setParty(TarafH party);

    public abstract void setTitle(String title);
}
