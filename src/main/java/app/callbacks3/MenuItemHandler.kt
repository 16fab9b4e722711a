package app.callbacks3

import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.ModuleListAdapter
import com.example.fullmodulelist.ResultCallback

/**
 * Receives the position of the popup entry chosen on one row and hands it, with the row's model, to
 * the adapter's menu listener.
 */
class MenuItemHandler(val adapter: ModuleListAdapter, val model: FullModuleItemListModel) : ResultCallback<Int> {

    override fun onResult(result: Int) {
        adapter.menuListener.onItemClick(result, model)
    }
}
