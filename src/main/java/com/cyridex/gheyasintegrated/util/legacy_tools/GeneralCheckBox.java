/*
 * A horizontal LinearLayout that inflates an image and a title text into itself. The constructor
 * reads the checked state and the title from custom attributes. setChecked swaps the image between
 * check_circle tinted with selected_color and close_circle tinted with hint_text_color. The title
 * view's text is written only in the constructor, and this class handles no clicks; callers change
 * the state through setChecked.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import theme.AppTheme;

import app.backup.CustomAttrs;

public class GeneralCheckBox extends LinearLayout {
    /**
     * This mirrors the last value given to setChecked. Assigning the field directly leaves the
     * image unchanged.
     */
    public boolean checked = false;
    public String title = "";
    public final MaterialTextView titleText;
    public final AppCompatImageView checkImage;

    public GeneralCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout is attached to this view, so the findViewById calls below find its
        // children. The inflate must come before setChecked, which uses checkImage.
        LayoutInflater.from(context).inflate(R.layout.online_item_general_show_chb, this, true);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, CustomAttrs.checkBoxStyleable, 0, 0);
        try {
            checkImage = findViewById(R.id.general_show_chb_img);
            titleText = findViewById(R.id.general_show_name_chb_txt);
            // attribute 0: checked state, attribute 1: title
            setChecked(ta.getBoolean(0, false));
            // getString returns null when the attribute is absent, and setText then shows empty
            // text.
            setTitle(ta.getString(1));
            titleText.setText(title);
        } finally {
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
    }

    public String getTitle() {
        return this.title;
    }

    public void setChecked(boolean z) {
        checked = z;
        Drawable drawable = null;
        if (z) {
            AppTheme.getInstance();
            Context context = getContext();
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.check_circle);
            // If the drawable cannot be loaded, drawable stays null and the image is cleared
            // instead.
            if (icon != null) {
                icon.setColorFilter(context.getResources().getColor(R.color.selected_color),
                        PorterDuff.Mode.SRC_ATOP);
                drawable = icon;
            }
            checkImage.setImageDrawable(drawable);
        } else {
            AppTheme.getInstance();
            Context context = getContext();
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.close_circle);
            if (icon != null) {
                icon.setColorFilter(context.getResources().getColor(R.color.hint_text_color),
                        PorterDuff.Mode.SRC_ATOP);
                drawable = icon;
            }
            checkImage.setImageDrawable(drawable);
        }
    }

    /**
     * This only updates the field; titleText keeps the text it had until its own setText is
     * called.
     */
    public void setTitle(String s) {
        title = s;
    }
}
