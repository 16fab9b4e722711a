/*
 * Dagger factory whose get returns the store's schema version from
 * EventStoreModule_SchemaVersionFactory.
 */
package app.events.store;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

public final class StoreSchemaFactory implements Factory {

    /**
     * Lazy-holder idiom: the shared instance is created when SingletonHolder is first used, and
     * JVM class initialization keeps that creation thread-safe.
     */
    public static final class SingletonHolder {
        public static final StoreSchemaFactory instance = new StoreSchemaFactory();
    }

    @Override
    public final Object get() {
        return EventStoreModule_SchemaVersionFactory.schemaVersion();
    }
}
