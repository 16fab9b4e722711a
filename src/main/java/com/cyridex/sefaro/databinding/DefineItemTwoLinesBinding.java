/*
 * View binding for the define_item_two_lines layout: inflate builds the view tree and hands it to
 * bind, which looks up four required children by id and wraps them with the root LinearLayout. A
 * missing child makes bind throw rather than return a partial binding.
 */
package com.cyridex.sefaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyridex.sefaro.R;

public final class DefineItemTwoLinesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgMore;
    public final LinearLayout linIcon;
    public final TextView txtCode;
    public final TextView txtName;

    private DefineItemTwoLinesBinding(LinearLayout rootView, ImageView imgMore, LinearLayout linIcon, TextView txtCode,
            TextView txtName) {
        this.rootView = rootView;
        this.imgMore = imgMore;
        this.linIcon = linIcon;
        this.txtCode = txtCode;
        this.txtName = txtName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated with attachToParent false so layout params still come from parent, then added by
     * hand only when asked; with attachToParent true a null parent fails at addView.
     */
    public static DefineItemTwoLinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.define_item_two_lines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks img_more, lin_icon, txt_code, then txt_name; id always holds the one being checked,
     * so the exception names the first one absent. A root that is not a LinearLayout makes the
     * cast throw ClassCastException.
     */
    public static DefineItemTwoLinesBinding bind(View rootView) {
        int id = R.id.img_more;
        ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
        if (imgMore != null) {
            id = R.id.lin_icon;
            LinearLayout linIcon = ViewBindings.findChildViewById(rootView, id);
            if (linIcon != null) {
                id = R.id.txt_code;
                TextView txtCode = ViewBindings.findChildViewById(rootView, id);
                if (txtCode != null) {
                    id = R.id.txt_name;
                    TextView txtName = ViewBindings.findChildViewById(rootView, id);
                    if (txtName != null) {
                        return new DefineItemTwoLinesBinding((LinearLayout) rootView, imgMore, linIcon, txtCode, txtName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; with lin_icon absent, for example, the message
        // ends with lin_icon's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
