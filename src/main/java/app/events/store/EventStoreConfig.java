/*
 * Holds five store limits as public final fields that are fixed at construction, and exposes them
 * through the getters EventStoreConfigBase declares. Equality and hashing use all five values, and
 * toString lists them in constructor order.
 */
package app.events.store;

public final class EventStoreConfig extends EventStoreConfigBase {
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    /**
     * Parameter order differs from field order: callers pass storage size, batch size, timeout,
     * clean-up age, then blob size.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the base-class getters, so any EventStoreConfigBase with the same five
        // values counts as equal, not only an instance of this class.
        if (obj instanceof EventStoreConfigBase) {
            EventStoreConfigBase other = (EventStoreConfigBase) obj;
            if (this.maxStorageSizeInBytes != other.getMaxStorageSizeInBytes() || this.loadBatchSize != other.getLoadBatchSize() || this.criticalSectionEnterTimeoutMs != other.getCriticalSectionEnterTimeoutMs() || this.eventCleanUpAge != other.getEventCleanUpAge() || this.maxBlobByteSizePerRow != other.getMaxBlobByteSizePerRow()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        long cleanUpAge = this.eventCleanUpAge;
        // Each long is folded to an int by XORing its high and low 32 bits, and each step XORs in
        // one field and multiplies by 1000003, with int overflow wrapping as Java arithmetic does.
        // For example, a maxStorageSizeInBytes of 10 folds to 10, and 10 ^ 1000003 gives 1000009
        // before the first multiply.
        int hash = (((((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((cleanUpAge >>> 32) ^ cleanUpAge))) * 1000003;
        // The last field is XORed in with no further multiply, so the same five fields as equals
        // feed the hash and equal configs hash equally.
        return this.maxBlobByteSizePerRow ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        builder.append(this.maxStorageSizeInBytes);
        builder.append(", loadBatchSize=");
        builder.append(this.loadBatchSize);
        builder.append(", criticalSectionEnterTimeoutMs=");
        builder.append(this.criticalSectionEnterTimeoutMs);
        builder.append(", eventCleanUpAge=");
        builder.append(this.eventCleanUpAge);
        builder.append(", maxBlobByteSizePerRow=");
        builder.append(this.maxBlobByteSizePerRow);
        builder.append("}");
        return builder.toString();
    }
}
