/*
 * Caches the views of one list row. ModuleListAdapter assigns these fields once in
 * onCreateViewHolder and reads them on every bind, so they stay null for a holder built any other
 * way.
 */
package com.example.fullmodulelist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ModuleViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView deleteButton;
    public MaterialTextView line1View;
    public MaterialTextView line2View;
    public AppCompatImageView circleImage;
    public AppCompatImageView dividerView;
    public LinearLayoutCompat circleContainer;

    public ModuleViewHolder(View view) {
        super(view);
    }
}
