/*
 * Base binding for an image picker's layout, card, icon, delete icon and hint. iconView and icon
 * name the same view, as do deleteIcon and deleteAttach. username holds the value last passed to
 * setImagePath, and bindTypeName forwards to setImagePath.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePickerBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView deleteIcon;

    public final ImageView deleteAttach;

    public final TextView hintText;

    public final LinearLayout pickerLayout;

    public final ImageView iconView;

    public final ImageView icon;

    /**
     * Read by the subclass's executeBindings to build the hint; a null value hides the hint.
     */
    public String username;

    public ImagePickerBinding(View obj, LinearLayout main, MaterialCardView card,
                              ImageView icon, ImageView delete, TextView hint) {
        super(null, obj, 0);
        this.pickerLayout = main;
        this.cardView = card;
        this.iconView = icon;
        this.icon = iconView;
        this.deleteIcon = delete;
        this.deleteAttach = deleteIcon;
        this.hintText = hint;
    }

    public abstract void setImagePath(String str);

    public void bindTypeName(String typeName) {
        setImagePath(typeName);
    }
}
