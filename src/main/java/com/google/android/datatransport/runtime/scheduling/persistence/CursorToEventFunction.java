/*
 * Reads one long value from a query cursor and returns it as a TimeWindow whose start is that
 * value and whose end is the number given at construction.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class CursorToEventFunction implements SQLiteEventStore.Function {
    public final long contextId;

    public CursorToEventFunction(long contextId) {
        this.contextId = contextId;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // The result of moveToNext is not checked, so the cursor must hold at least one row;
        // column 0 of that first row is read.
        cursor.moveToNext();
        long value = cursor.getLong(0);
        return TimeWindow.newBuilder().setStartMs(value).setEndMs(this.contextId).build();
    }
}
