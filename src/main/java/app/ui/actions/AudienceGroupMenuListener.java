/*
 * Opens a popup menu on a clicked row in one of two recycler lists, and hands menu selections to a
 * handler built from that row's adapter and item. menuType picks the branch. Value 0 expects an
 * ItemViewHolder, an AudienceGroupAdapter and an AudienceGroup and uses the AppCompat PopupMenu.
 * Any other value expects a BankViewHolder, a BankListAdapter and a BANK and uses the framework
 * PopupMenu.
 */
package app.ui.actions;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.treasury.ui.BankListAdapter;
import app.treasury.ui.BankViewHolder;

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup;

public final class AudienceGroupMenuListener implements View.OnClickListener {

    public final androidx.recyclerview.widget.ListAdapter owner;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int menuType;


    /**
     * Holder, adapter and item must match the types that menuType's branch casts to, or the click
     * throws ClassCastException.
     */
    public AudienceGroupMenuListener(RecyclerView.ViewHolder holder, androidx.recyclerview.widget.ListAdapter adapter, Object item, int menuType) {
        this.menuType = menuType;
        this.holder = holder;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (menuType) {

            case 0:
                ItemViewHolder customHolder = (ItemViewHolder) holder;
                // The holder's item view supplies the context, and v is the anchor the menu is
                // shown against.
                final androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(customHolder.itemView.getContext(), v);

                Menu menu = popupMenu.getMenu();

                menu.add(0, 0, 0, "نمایش");
                menu.add(0, 0, 0, "حذف");

                popupMenu.setOnMenuItemClickListener(new AudienceMenuHandler((AudienceGroupAdapter) owner, (AudienceGroup) item));
                popupMenu.show();
                break;

            default:

                BankViewHolder casDeskHolder = (BankViewHolder) holder;
                // Each click builds a new popup and a new handler, so no menu state is kept
                // between clicks.
                PopupMenu popup = new PopupMenu(casDeskHolder.itemView.getContext(), v);
                Menu menu2 = popup.getMenu();
                menu2.add("ویرایش");
                menu2.add("حذف");
                popup.setOnMenuItemClickListener(new MenuItemClickHandler((BankListAdapter) owner, (BANK) item, 1));
                popup.show();
                break;
        }
    }
}
