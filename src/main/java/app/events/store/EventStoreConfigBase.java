package app.events.store;

/**
 * EventStoreConfig compares the five limits through these getters.
 */
public abstract class EventStoreConfigBase {
    public abstract long getMaxStorageSizeInBytes();

    public abstract int getLoadBatchSize();

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getMaxBlobByteSizePerRow();
}
