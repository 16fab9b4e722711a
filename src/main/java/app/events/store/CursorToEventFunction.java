package app.events.store;

import android.database.Cursor;

public final class CursorToEventFunction implements SqlEventStore.CursorFunction {
    public final long contextId;

    public CursorToEventFunction(long contextId) {
        this.contextId = contextId;
    }

    @Override
    public final Object apply(Object obj) {
        // Reads column 0 of the next row, so the cursor needs at least one row. The value is
        // paired with contextId.
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        long value = cursor.getLong(0);
        return new E3.f_2(value, this.contextId);
    }
}
