package app.ui.actions

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

class AudienceMenuHandler(private val mkind: Any, private val payload: Any) :
    I3.q_2.a_2, PopupMenu.OnMenuItemClickListener {

    override fun apply(value: Any?): Any? {
        val db = value as SQLiteDatabase
        mkind as I3.q_2
        val config = mkind.d
        val remaining = config.c()
        payload as B3.s
        // Must be an ArrayList: entries are later replaced in place through listIterator().set.
        val events = mkind.F(db, payload, remaining) as ArrayList<Any?>
        // Fill the batch with events of the other priorities
        for (type in y3.e_2.values()) {
            if (type == payload.d()) continue
            // Recomputed each pass so the total never exceeds config.c(); the loop stops once the
            // batch is full.
            val remaining2 = config.c() - events.size
            if (remaining2 <= 0) break
            val contextBuilder = B3.s.a()
            contextBuilder.b(payload.b())
            contextBuilder.c(type)
            contextBuilder.b = payload.c()
            events.addAll(mkind.F(db, contextBuilder.a(), remaining2))
        }
        val sets = mutableMapOf<Long, MutableSet<I3.q_2.b_2>>()
        // With no events this becomes "event_id IN ()", which SQLite accepts and matches no rows.
        val where = StringBuilder("event_id IN (")
        for (i in events.indices) {
            where.append((events[i] as I3.j).b())
            if (i < events.size - 1) {
                where.append(',')
            }
        }
        where.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            where.toString(), null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                // Metadata rows are grouped by event id.
                var set = sets[cursor.getLong(0)]
                if (set == null) {
                    set = mutableSetOf()
                    sets[cursor.getLong(0)] = set
                }
                set.add(I3.q_2.b_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closed even if reading a row throws.
            cursor.close()
        }
        // Attach the stored metadata to each loaded event
        val events2 = events.listIterator()
        while (events2.hasNext()) {
            val event = events2.next() as I3.j
            // Events without metadata stay unchanged.
            if (!sets.containsKey(event.b())) continue
            val builder = event.a().i()
            for (meta in sets[event.b()]!!)
                builder.a(meta.a, meta.b)
            // Replaced through the iterator, so list order is kept.
            events2.set(
                I3.b_2(
                    event.b(),
                    event.c(), builder.b()
                )
            )
        }
        return events
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Matched by title text; an unmatched item still consumes the click, and a null code
        // throws.
        if (item.title == "نمایش")
            (mkind as AudienceGroupAdapter).onShow(((payload as AudienceGroup).code)!!)
        else if (item.title == "حذف")
            (mkind as AudienceGroupAdapter).onDelete(((payload as AudienceGroup).code)!!)
        return true
    }

}
