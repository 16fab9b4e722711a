package app.ui.actions;

import android.view.View;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;

public final class ItemClickListener implements View.OnClickListener {

    public final PartyAdapter adapter;
    public final TarafH item;

    public ItemClickListener(PartyAdapter adapter, TarafH item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item is fixed when the listener is built, so a rebound row needs a new listener.
        this.adapter.onItemClick.invoke(this.item);
    }
}
