package app.events.store;

import java.io.Closeable;

/**
 * Closeable, so holders release it with close(). Events are stored and queried per transport
 * context.
 */
public interface EventStore extends Closeable {
    boolean hasPendingEvents(B3.s transportContext);

    void setNextCallTime(long time, B3.s transportContext);

    Iterable<PersistedEventBase> loadEvents(B3.s transportContext);

    Iterable<B3.s> getTransportContexts();

    PersistedEvent persist(B3.s transportContext, B3.n_2 event);

    int deleteExpiredEvents();

    void recordSuccess(Iterable<PersistedEventBase> events);

    void recordFailure(Iterable<PersistedEventBase> events);

    long getNextCallTime(B3.s transportContext);
}
