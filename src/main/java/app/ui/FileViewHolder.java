/*
 * Caches the views of one file row so binding can reuse them; FileListAdapter.onCreateViewHolder
 * fills each public field after construction, and they stay null until then.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public MaterialTextView dateView;
    public AppCompatImageView deleteButton;
    public LinearLayout backgroundView;
    public AppCompatImageView iconView;
    public MaterialTextView nameView;


    public FileViewHolder(View view) {
        super(view);
    }
}
