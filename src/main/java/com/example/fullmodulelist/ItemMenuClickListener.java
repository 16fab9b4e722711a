/*
 * Opens a popup menu anchored at the clicked row button and lists the adapter's menuItems as sized
 * titles. Menu clicks are routed to a MenuItemHandler built from the adapter and this row's model.
 */
package com.example.fullmodulelist;

import android.view.View;

import java.util.List;

import app.callbacks3.MenuItemHandler;
import androidx.appcompat.widget.PopupMenu;
import presentation.invoices.profile.ActivityEventDispatcher;

public final class ItemMenuClickListener implements View.OnClickListener {

    public final ModuleListAdapter adapter;
    public final FullModuleItemListModel model;

    public ItemMenuClickListener(ModuleListAdapter adapter2, FullModuleItemListModel model2) {
        this.adapter = adapter2;
        this.model = model2;
    }

    @Override
    public final void onClick(View itemView) {

        MenuItemHandler menuItemClick = new MenuItemHandler(this.adapter, this.model);

        // adapter.context is set in ModuleListAdapter.onCreateViewHolder, so it is available once
        // rows exist.
        PopupMenu popup = new PopupMenu(this.adapter.context, itemView);
        popup.setOnMenuItemClickListener(new ActivityEventDispatcher(5, menuItemClick));

        for (int i = 0; i < this.adapter.menuItems.size(); i++) {
            // Every entry is in group 1, and its id and order equal the list index, so item i maps
            // back to menuItems.get(i).
            popup.getMenu().add(1, i, i, FullModuleListTools.inst().getCustomTitle(this.adapter.menuItems.get(i)));
        }

        popup.show();
    }
}
