/*
 * Dialog button handler that hands a fixed long key to a callback on each click, whichever button
 * was pressed.
 */
package app.ui.shop;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LongValueClickListener implements DialogInterface.OnClickListener {

    public final long itemKey;

    public final Function1<Long, Unit> callback;

    public LongValueClickListener(Function1<Long, Unit> callback, long key) {
        this.callback = callback;
        this.itemKey = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(itemKey);
    }
}
