/*
 * Callback that receives a clicked item's list position and its model.
 */
package com.example.fullmodulelist;

public interface ModuleClickListener {
    void onItemClick(int position, FullModuleItemListModel item);
}
