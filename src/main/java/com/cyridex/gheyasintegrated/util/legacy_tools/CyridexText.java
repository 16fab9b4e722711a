/*
 * A TextInputEditText that reads flags from custom attributes and shows a close icon on the left
 * while the field is enabled and holds text. When numericOnly is set, every text change is passed
 * through NumberFormatter and written back. The suppressTextChange flag makes the nested
 * onTextChanged call caused by that write-back do nothing except reset the flag. A press inside
 * the left icon clears the text and the tag. setCompoundDrawables records each drawable for the
 * touch hit tests and tints the left one, and it does nothing at all while drawablesLocked is
 * true.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools;

import app.ui.binding.NumberFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;

import app.backup.CustomAttrs;

public class CyridexText extends TextInputEditText {
    /**
     * These four fields hold the drawables from the last unlocked setCompoundDrawables call. left
     * is replaced even by null; the others are replaced only by non-null values.
     */
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public Drawable topDrawable;
    public Drawable bottomDrawable;
    public boolean numericOnly = false;
    /**
     * When true, onTextChanged handles changes normally. It is false only between the formatted
     * write-back and the nested callback that the write-back triggers.
     */
    public boolean suppressTextChange = true;
    public String dataId = null, dataText = null;
    /**
     * When true, every setCompoundDrawables call is ignored, including the ones made by
     * onTextChanged and setEnabled, so the icons stay as they are.
     */
    public boolean drawablesLocked = false;

    public CyridexText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled in finally, so it is released even if reading an attribute throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, CustomAttrs.cyridexTextStyleable, 0, 0);
        try {
            // Indices follow the order of CustomAttrs.cyridexTextStyleable: 0 id, 2 text, 3 numeric
            // only, 4 drawables locked.
            drawablesLocked = ta.getBoolean(4, false);
            numericOnly = ta.getBoolean(3, false);
            // the data-required attribute is read but not used
            ta.getBoolean(1, false);
            dataId = ta.getString(0);
            dataText = ta.getString(2);
        } finally {
            ta.recycle();
        }

        if (numericOnly) {
            // The 15-character cap applies to what is typed. setRawInputType only asks for a
            // number keyboard; it changes neither the key listener nor the filters.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // getDeactivateDrawable returns null, so a field inflated as disabled starts without a
        // left icon.
        if (!isEnabled())
            setCompoundDrawables(getDeactivateDrawable(), null, null, null);
        setTextDirection(TEXT_DIRECTION_LOCALE);
    }

    public Drawable getActiveDrawable() {
        // A new drawable is built on each call. The 24dp size is converted with the system density
        // and rounded: at density 1.5, 24*1.5+0.5 = 36.5, which truncates to 36 px.
        Drawable act = getResources().getDrawable(R.drawable.close);
        act.setBounds(0, 0, (int) (24 * Resources.getSystem().getDisplayMetrics().density + 0.5f), (int) (24 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
        return act;
    }

    public String getDataID() {
        return dataId;
    }

    public String getDataText() {
        return dataText;
    }

    /**
     * Passing this null as the left drawable removes the icon, and onTouchEvent then has no left
     * bounds to test.
     */
    public Drawable getDeactivateDrawable() {
        return null;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text that becomes non-empty gets the close icon (only if enabled), and text that becomes
        // empty loses it. Whether the field is enabled or not, the empty case always clears the
        // icon.
        if (suppressTextChange) {
            if (s.length() > 0) {
                if (isEnabled())
                    setCompoundDrawables(getActiveDrawable(), null, null, null);
                if (numericOnly) {
                    // This is cleared before setText because setText calls onTextChanged again
                    // synchronously. That nested call takes the else branch and restores the flag,
                    // so the formatting happens once instead of looping.
                    suppressTextChange = false;
                    String s2 = NumberFormatter.getInstance().format(s, false);
                    // The length filter limits typing only; the formatted text is set whole, so
                    // its grouping commas cut off no digits.
                    InputFilter[] filters = getFilters();
                    setFilters(new InputFilter[0]);
                    setText(s2);
                    setFilters(filters);
                    try {
                        // This moves the caret after the formatted text. A failure is logged
                        // rather than thrown, so typing goes on.
                        setSelection(s2.length());
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(getClass().getSimpleName(), e.toString());
                    }
                }
            } else
                setCompoundDrawables(getDeactivateDrawable(), null, null, null);
        } else {
            // This is reached only from the nested call made by the numeric write-back; it re-arms
            // normal handling.
            suppressTextChange = true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the initial press is hit-tested. Moves and
        // releases go straight to the superclass.
        if (event.getAction() == 0) {
            int evX = (int) event.getX();
            int evY = (int) event.getY();
            // A press on the left icon, where TextView draws it (after the left padding, centred
            // vertically), clears the text and tag and consumes the event.
            if (leftDrawable != null && leftDrawable.getBounds().contains(evX - getPaddingLeft(),
                    evY - getCompoundPaddingTop() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom() - leftDrawable.getBounds().height()) / 2)) {
                // With normal handling, the empty text makes onTextChanged set a null left
                // drawable, so the icon disappears together with the text.
                setText("");
                setTag(null);
                return true;
            } else if (bottomDrawable != null && bottomDrawable.getBounds().contains(evX, evY)) {
                // setDrawableClickListener keeps no listener, so there is none to notify
                return super.onTouchEvent(event);
            } else if (topDrawable != null && topDrawable.getBounds().contains(evX, evY)) {
                return super.onTouchEvent(event);
            } else if (rightDrawable != null) {
                Rect bounds = rightDrawable.getBounds();
                evX += 13;
                int y = evY - 13;
                int x = getWidth() - evX;
                // the hit test result is not used
                bounds.contains(x <= 0 ? x + 13 : x, y > 0 ? y : evY);
            }
        }
        // Any event that is not a press on the left icon still reaches TextInputEditText, so
        // focus, caret placement and selection work as usual.
        return super.onTouchEvent(event);
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        // The listener is called once, right away, and no reference to it is kept. Later edits do
        // not call it.
        getText();
        listener.onAfterTextChanged();
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (!drawablesLocked) {
            // A null left still overwrites the field. A null right, top or bottom keeps the
            // earlier reference for hit tests, even though super then draws nothing there.
            leftDrawable = left;
            if (left != null) {
                // SRC_IN redraws the icon in the current text colour. The filter is set before
                // super.setCompoundDrawables, so the first draw is already tinted.
                leftDrawable.setColorFilter(new PorterDuffColorFilter(getCurrentTextColor(), PorterDuff.Mode.SRC_IN));
            }
            if (right != null)
                rightDrawable = right;
            if (top != null)
                topDrawable = top;
            if (bottom != null)
                bottomDrawable = bottom;
            super.setCompoundDrawables(left, top, right, bottom);
        }
    }

    public void setDataID(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Does nothing; the required flag is neither stored nor checked.
     */
    public void setDataRequired(boolean required) {
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    /**
     * Does nothing; the listener is not stored and no click is ever delivered.
     */
    public void setDrawableClickListener(DrawableClickListener listener) {
    }

    public void setEnable(boolean enable) {
        // Alpha 0.4 fades a disabled field. setEnabled then updates the left icon to match.
        if (enable) {
            setAlpha(1f);
            setEnabled(true);
        } else {
            setAlpha(.4f);
            setEnabled(false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // If the field is enabled and has text, the close icon returns. If it is enabled and
        // empty, the icons stay as they are. If it is disabled, the left icon is cleared.
        if (enabled) {
            if (getText().length() > 0)
                setCompoundDrawables(getActiveDrawable(), null, null, null);
        } else
            setCompoundDrawables(getDeactivateDrawable(), null, null, null);
    }

    /**
     * Does nothing; the listener is not stored.
     */
    public void setOnEmptyListener(OnEmptyListener listener) {
    }

    public interface AfterTextChangedListener {
        void onAfterTextChanged();
    }

    public interface DrawableClickListener {
    }

    public interface OnEmptyListener {
    }
}
