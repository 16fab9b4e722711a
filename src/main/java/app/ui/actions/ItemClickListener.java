/*
 * Passes its row's TarafH item to the edit callback of its CharacterListAdapter2; the callback is
 * read at click time, so one replaced on the adapter later is the one used.
 */
package app.ui.actions;

import android.view.View;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;

public final class ItemClickListener implements View.OnClickListener {

    public final CharacterListAdapter2 adapter;
    public final TarafH item;

    public ItemClickListener(CharacterListAdapter2 adapter, TarafH item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnEditClick().invoke(this.item);
    }
}
