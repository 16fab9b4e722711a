/*
 * Shows a framework PopupMenu anchored on the clicked view for rows of a character list or a
 * cash-desk list. menuType 0 expects a CharacterViewHolder, a CharacterListAdapter and a TarafH,
 * and offers two items in a styled popup. Any other value expects a CashDeskViewHolder, a
 * CashDeskListAdapter and a Khz_Sandogh, and offers one item. Both branches hand item clicks to a
 * FactorMenuItemClickListener.
 */
package app.ui.actions;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.treasury.ui.CashDeskListAdapter;
import app.treasury.ui.CashDeskViewHolder;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;

import java.io.Serializable;

public final class PopupMenuClickListener implements View.OnClickListener {

    public final androidx.recyclerview.widget.ListAdapter owner;

    public final RecyclerView.ViewHolder holder;

    /**
     * Declared as Serializable so either row type fits; each branch casts it to the type it needs,
     * throwing ClassCastException on a mismatch.
     */
    public final Serializable item;

    public final int menuType;

    public PopupMenuClickListener(RecyclerView.ViewHolder holder, androidx.recyclerview.widget.ListAdapter owner, Serializable item, int menuType) {
        this.menuType = menuType;
        this.holder = holder;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (menuType) {

            case 0:
                CharacterViewHolder customHolder = (CharacterViewHolder) holder;
                // The five-argument constructor applies R.style.popup_menu_style with gravity 0
                // and no default style attribute.
                final PopupMenu popupMenu = new PopupMenu(customHolder.itemView.getContext(), v, 0, 0, R.style.popup_menu_style);

                Menu menu = popupMenu.getMenu();

                menu.add("نمایش");
                menu.add("حذف");

                popupMenu.setOnMenuItemClickListener(new FactorMenuItemClickListener((CharacterListAdapter) owner, (TarafH) item, 0));
                popupMenu.show();
                break;

            default:
                CashDeskViewHolder casDeskHolder = (CashDeskViewHolder) holder;
                PopupMenu popup = new PopupMenu(casDeskHolder.itemView.getContext(), v);
                Menu menu2 = popup.getMenu();
                menu2.add("حذف");
                // The last argument differs from the character branch, which passes 0 where this
                // one passes 1.
                popup.setOnMenuItemClickListener(new FactorMenuItemClickListener((CashDeskListAdapter) owner, (Khz_Sandogh) item, 1));
                popup.show();
                break;
        }
    }
}
