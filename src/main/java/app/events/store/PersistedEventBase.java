package app.events.store;

/**
 * PersistedEvent compares the id, transport context and event through these getters.
 */
public abstract class PersistedEventBase {
    public abstract B3.n_2 getEvent();

    public abstract long getId();

    public abstract B3.s getTransportContext();
}
