/*
 * Forwards each view click to a Listener with the fixed sourceId, so one Listener can serve
 * several views and tell them apart by id.
 */
package callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
