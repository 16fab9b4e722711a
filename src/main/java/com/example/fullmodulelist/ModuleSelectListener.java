/*
 * Callback that receives the module model chosen from the list.
 */
package com.example.fullmodulelist;

public interface ModuleSelectListener {
    void onSelect(FullModuleItemListModel selected);
}
