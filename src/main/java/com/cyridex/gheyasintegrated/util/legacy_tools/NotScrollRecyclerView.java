/*
 * A RecyclerView whose height is measured against a cap of twice the screen height. This lets it
 * grow to show its items instead of being limited by its parent. It also creates the shared
 * NavHelper.instance when that is still null.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import navigation.NavHelper;

public class NotScrollRecyclerView extends RecyclerView {
    public final Context context;
    public final int heightMultiplier=2;
    public NotScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs on every measure pass, but it creates an instance only the first time it finds
        // null.
        if (NavHelper.instance == null) NavHelper.instance = new NavHelper();

        // allow up to twice the screen height so all items are laid out without scrolling
        int disHeight = context.getResources().getDisplayMetrics().heightPixels*heightMultiplier;
        // AT_MOST replaces the parent's height spec. On a 2000 px tall screen, the view may take
        // up to 4000 px and no more.
        int hSpecHeight=View.MeasureSpec.makeMeasureSpec(disHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, hSpecHeight);
    }


}
