package app.jobs

import androidx.work.impl.WorkDatabase
import app.work.WorkDatabaseHolder
import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class NextJobIdCallable(
    val owner: WorkDatabaseHolder,
    val maxId: Int,
) : Callable<Int> {

    val minId = 0

    override fun call(): Int {
        val db = owner.database as WorkDatabase

        var next = db.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
        // Increment the value in the database.
        val incremented = if (next == Integer.MAX_VALUE) 0 else next + 1
        db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", incremented.toLong()))
        // Before actually returning the value, we need to make sure it is valid.
        if (next > maxId || minId > next) {
            // Now, next is out of bounds. Reset it to the default minimum.
            db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
            // Also reset the value to be returned.
            next = minId
        }
        return next
    }
}
