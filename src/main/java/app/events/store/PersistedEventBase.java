/*
 * Abstract read-only view of a stored event: its id, TransportContext and EventInternal payload.
 */
package app.events.store;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class PersistedEventBase {
    public abstract EventInternal getEvent();

    public abstract long getId();

    public abstract TransportContext getTransportContext();
}
