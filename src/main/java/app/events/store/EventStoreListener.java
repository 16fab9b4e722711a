/*
 * Callback for store activity: flush, report ClientMetrics, and record an amount of dropped events
 * with a reason and a label.
 */
package app.events.store;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventStoreListener {
    void flush();

    ClientMetrics getStatus();

    void onStatusChanged(long amount, LogEventDropped.Reason reason, String label);
}
