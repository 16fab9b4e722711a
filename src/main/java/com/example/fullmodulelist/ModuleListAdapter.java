/*
 * Binds FullModuleItemListModel rows to a two-line layout with an optional menu button, image and
 * divider. The caller sets public fields before attaching the adapter: menuItems shows the menu
 * button, placeholder turns on the image column and indents dividers, clickable is applied to each
 * row, and rtl forces a direction. onCreateViewHolder inflates a row, caches its views in
 * ModuleViewHolder and stores the parent's context. Binding and ItemMenuClickListener then use
 * that context.
 */
package com.example.fullmodulelist;

import app.ui.binding.SmsCodeListener;

import store.ui.ItemClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;

import java.util.ArrayList;
import java.util.List;

public final class ModuleListAdapter extends RecyclerView.Adapter {

    public List<FullModuleItemListModel> items;
    public List<FullModuleItemListModel> allItems;
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    public Context context;
    public ModuleSelectListener itemListener;
    public List<String> menuItems;
    public Drawable placeholder;
    public boolean clickable;
    public ModuleClickListener menuListener;
    public boolean hideLastDivider;
    /**
     * Three states: null leaves each row's direction as inflated, true forces right-to-left and
     * false forces left-to-right.
     */
    public Boolean rtl;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModuleViewHolder holder = (ModuleViewHolder) viewHolder;
        if (this.rtl != null) {
            if (this.rtl) {
                // 1 is LAYOUT_DIRECTION_RTL and 2 is TEXT_DIRECTION_ANY_RTL. The else branch uses
                // LAYOUT_DIRECTION_LTR (0) and TEXT_DIRECTION_LTR (3).
                holder.itemView.setLayoutDirection(1);
                holder.itemView.setTextDirection(2);
            } else {
                holder.itemView.setLayoutDirection(0);
                holder.itemView.setTextDirection(3);
            }
        }
        List<FullModuleItemListModel> list = this.items;
        FullModuleItemListModel moduleListModel2 = this.items.get(position);
        FullModuleItemListModel md = list.get(position);
        // The second line shows the id when it is non-empty and otherwise the code. For example,
        // id "" and code "7" show "7".
        String line2 = md.getId() != null && !md.getId().isEmpty() ? md.getId() : String.valueOf(md.getCode());

        holder.line1View.setText(moduleListModel2.getName());
        holder.line2View.setText(line2);

        View deleteButton = holder.deleteButton;

        // With no menu entries the button is hidden. Otherwise each bind attaches a new listener
        // holding this position's model, so a recycled row doesn't act on its previous item.
        if (this.menuItems == null || this.menuItems.size() == 0) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new ItemMenuClickListener(this, moduleListModel2));
        }

        View view = holder.itemView;
        view.setClickable(this.clickable);
        view.setFocusable(this.clickable);
        // Each bind replaces the row's listener with one bound to this position's model.
        view.setOnClickListener(new ItemClickListener(this, moduleListModel2, 2));

        // A null address shows the placeholder. An address starting with "http" in any case is
        // loaded remotely. Anything else is parsed as a drawable resource id. A non-numeric value
        // shows the placeholder.
        if (this.placeholder != null) {
            if (moduleListModel2.getImgAddress() == null) {
                // These padding values are raw pixels, not dp.
                holder.circleImage.setPadding(8, 8, 8, 8);
                holder.circleImage.setImageDrawable(this.placeholder);
            } else if (moduleListModel2.getImgAddress().toLowerCase().startsWith("http")) {
                // Remote image: add the transformation to the request and show the placeholder while loading
                RequestCreator request = Picasso.get().load(moduleListModel2.getImgAddress());
                CircleTransformation transformation = new CircleTransformation();
                request.transform(transformation);
                request.placeholder(this.placeholder);
                request.into(holder.circleImage, new SmsCodeListener(holder));
            } else {
                // -1 means the address wasn't parsed as a number, so a value like "abc" stays at
                // -1 and falls through to the placeholder.
                int drawableResource = -1;

                try {
                    drawableResource = Integer.parseInt(moduleListModel2.getImgAddress());
                } catch (Exception e) {
                }

                if (drawableResource != -1) {
                    holder.circleImage.setPadding(8, 8, 8, 8);
                    holder.circleImage.setImageDrawable(this.context.getDrawable(drawableResource));
                } else {
                    holder.circleImage.setPadding(8, 8, 8, 8);
                    holder.circleImage.setImageDrawable(this.placeholder);
                }
            }
        } else {
            // 8 is View.GONE, so without a placeholder no image column is shown.
            holder.circleContainer.setVisibility(8);
        }

        View view3 = holder.dividerView;

        if (this.placeholder != null) {
            // A width of -1 matches the parent, and the height is 1 px. The 72 px start margin
            // starts the divider that far in from the start edge whenever images are enabled.
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-1, 1);
            layoutParams.setMarginStart(72);
            view3.setLayoutParams(layoutParams);
        }
        // Only the last row, and only when hideLastDivider is set, loses its divider and gains 72
        // px of bottom padding; with 5 items that row is position 4. Every other row resets
        // padding to zero so a recycled view doesn't keep it.
        if (!this.hideLastDivider || position != this.items.size() - 1) {
            view.setPadding(0, 0, 0, 0);
            view3.setVisibility(View.VISIBLE);
        } else {
            view.setPadding(0, 0, 0, 72);
            view3.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Context context2 = parent.getContext();
        // Stored for getDrawable during binding and for the popup menu built in
        // ItemMenuClickListener.
        this.context = context2;
        View inflate = LayoutInflater.from(context2).inflate(R.layout.item_two_line_full_module, parent, false);
        ModuleViewHolder viewHolder = new ModuleViewHolder(inflate);

        viewHolder.line1View = inflate.findViewById(R.id.txt_line_one_view);
        viewHolder.line2View = inflate.findViewById(R.id.txt_line_two_view);
        viewHolder.deleteButton = inflate.findViewById(R.id.img_delete);
        viewHolder.dividerView = inflate.findViewById(R.id.item_two_line_divider_img);
        viewHolder.circleImage = inflate.findViewById(R.id.txt_line_circle_img);
        viewHolder.circleContainer = inflate.findViewById(R.id.txt_line_circle_lin);

        return viewHolder;
    }
}
