/*
 * Immutable value holding a stored event's row id together with its TransportContext and
 * EventInternal. The constructor rejects a null context or event, so equals, hashCode and toString
 * dereference both without checks.
 */
package app.events.store;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent extends PersistedEventBase {
    public final EventInternal event;
    public final long id;
    public final TransportContext transportContext;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // The context is checked before the event, so when both are null the message names
        // transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }

    @Override
    public final EventInternal getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any PersistedEventBase and compares id, context and event through its getters.
        if (obj instanceof PersistedEventBase) {
            PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
            if (this.id != persistedEventBase.getId() || !this.transportContext.equals(persistedEventBase.getTransportContext()) || !this.event.equals(persistedEventBase.getEvent())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Uses the same three fields as equals, so equal events hash equally. The long id is
        // folded to an int by XORing its halves, then each field is mixed in with the multiplier
        // 1000003.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
