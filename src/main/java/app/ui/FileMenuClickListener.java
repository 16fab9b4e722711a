/*
 * Opens a popup menu for one file when a row's menu button is tapped. FileListAdapter makes one
 * for each bound row; onClick builds the menu on the adapter's context, which onCreateViewHolder
 * must already have set, and passes choices to a MenuItemClickListener holding the same adapter
 * and file.
 */
package app.ui;

import store.ui.MenuItemClickListener;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile;
import com.cyridex.sefaro.R;

import androidx.appcompat.widget.PopupMenu;

public final class FileMenuClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final CloudFile file;


    public FileMenuClickListener(FileListAdapter adapter, CloudFile file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, view);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this.adapter, this.file, 1));
        MenuBuilder menu0 = (MenuBuilder) popupMenu.getMenu();
        // All three items sit in group 1, with id and order 1 for restore, 2 for share and 3 for
        // delete.
        menu0.add(1, 1, 1, this.adapter.context.getString(R.string.restore));
        menu0.add(1, 2, 2, this.adapter.context.getString(R.string.share));
        menu0.add(1, 3, 3, this.adapter.context.getString(R.string.delete));
        popupMenu.show();
    }
}
