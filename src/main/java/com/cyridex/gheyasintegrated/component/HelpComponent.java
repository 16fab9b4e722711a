/*
 * A help banner that starts hidden. The constructor inflates help_component_layout into this
 * LinearLayoutCompat and keeps the card, title text and close image as public fields for callers
 * to fill and wire. It then sets the view GONE, so nothing shows until a caller makes it visible.
 */
package com.cyridex.gheyasintegrated.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyridex.sefaro.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class HelpComponent extends LinearLayoutCompat {
    public static final int DEFAULT_STATE = 0;
    public final MaterialCardView cardView;
    public final MaterialTextView titleView;
    public final AppCompatImageView closeImage;

    public HelpComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below search that inflated tree.
        inflate(context, R.layout.help_component_layout, this);
        cardView = this.findViewById(R.id.help_page_view_help_card);
        titleView = this.findViewById(R.id.help_page_view_help_txt);
        closeImage = this.findViewById(R.id.help_page_view_close_img);
        setVisibility(GONE);
    }
}
