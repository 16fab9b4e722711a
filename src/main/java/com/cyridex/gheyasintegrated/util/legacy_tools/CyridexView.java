/*
 * Converts the current text size from pixels back to sp by dividing by scaledDensity and
 * truncating (for example, 42 px at 3.0 gives 14), then passes that size and the context to
 * FontHelper.applyTypeface.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.FontHelper;

import androidx.appcompat.widget.AppCompatTextView;

public class CyridexView extends AppCompatTextView {
    public CyridexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int textSize = (int) (getTextSize() / getResources().getDisplayMetrics().scaledDensity);
        FontHelper.applyTypeface(CyridexView.this, textSize, context);
    }
}
