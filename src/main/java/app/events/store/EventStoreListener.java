package app.events.store;

/**
 * Gets flush requests, status queries, and status changes carrying amount, reason and label.
 */
public interface EventStoreListener {
    void flush();

    E3.a_2 getStatus();

    void onStatusChanged(long amount, E3.c_2.a_2 reason, String label);
}
