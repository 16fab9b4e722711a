/*
 * Declares the operations of a persistent event store keyed by TransportContext. It saves events,
 * loads them and checks for pending ones per context, records send outcomes, deletes expired rows
 * and tracks the next call time per context.
 */
package app.events.store;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {
    boolean hasPendingEvents(TransportContext transportContext);

    void setNextCallTime(long time, TransportContext transportContext);

    Iterable<PersistedEventBase> loadEvents(TransportContext transportContext);

    Iterable<TransportContext> getTransportContexts();

    PersistedEvent persist(TransportContext transportContext, EventInternal event);

    int deleteExpiredEvents();

    void recordSuccess(Iterable<PersistedEventBase> events);

    void recordFailure(Iterable<PersistedEventBase> events);

    long getNextCallTime(TransportContext transportContext);
}
