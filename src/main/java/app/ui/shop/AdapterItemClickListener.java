/*
 * Click handler bound to one adapter position, whose kind code picks how the click is handled.
 * Kind 0 treats the adapter as a PairSelector and passes that item's first and second values as a
 * new Pair. Any other kind forwards the click to the settings item's own listener.
 */
package app.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    
    public AdapterItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
    }
    
    @Override
    public final void onClick(View view) {
        // The adapter is cast according to kind, so the kind passed in must match the adapter's
        // real type, or the cast throws at click time.
        switch (this.kind) {
            case 0:
                PairSelector selector = (PairSelector) adapter;
                selector.onPairSelected.invoke(new Pair<>(((PairItem) selector.items.get(position)).getFirst(), ((PairItem) selector.items.get(position)).getSecond()));
                return;
            default:
                ((SettingsAdapter) adapter).getItems().get(position).getOnClickListener().onClick(null);
                return;
        }
    }
}
