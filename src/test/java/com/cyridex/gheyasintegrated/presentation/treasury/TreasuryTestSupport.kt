/*
 * Provides the shared steps of the treasury tests: reaching the app's database and dependency
 * graph, launching activities, and letting queued and background work finish. Seeding goes through
 * party and voucher, which write model rows with db.save. Checks read back through count, which
 * runs raw SQL on the same helper, and through texts and text, which read what the views show. db
 * is resolved on every access, so after a test clears DatabaseHelper.instance, the next call
 * obtains a newly created helper.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the treasury tests: the app's database, launching screens, waiting for IO work. */
object Treasury {
    val db: DatabaseHelper get() = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())
    /**
     * Casts the application's generated component to AppComponent so tests can reach repository
     * providers directly.
     */
    val graph: app.backup.AppComponent get() =
        ApplicationProvider.getApplicationContext<CyridexShopApplication>().componentManager.generatedComponent() as app.backup.AppComponent

    /**
     * Each round advances the main looper clock by 200 ms, then sleeps 100 ms of real time so
     * background threads can progress. The default 6 rounds give 1.2 s of looper time and 0.6 s of
     * real time; settle(10) gives 2 s and 1 s.
     */
    fun settle(rounds: Int = 6) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(100)
    }

    /**
     * setup() moves the activity through create, start and resume; settling afterwards lets its
     * first loads finish before the caller inspects it.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get().also { settle() }
    }

    /**
     * Saves and returns a party, by default code 1. The tests pass it on as the "tarafH" extra or
     * use its code in voucher lines.
     */
    fun party(code: Long = 1, name: String = "علی"): TarafH =
        TarafH().apply { this.code = code; this.name = name }.also { db.save(it, null) }

    /** One voucher with one line: operation 1 receives, 2 pays; a cash line has a cash desk, else a bank. */
    fun voucher(code: Long, party: Long, op: Long, amount: Double, cashDesk: Long? = 1, bank: Long? = null, date: String = "1403/01/01") {
        // Writes the voucher header first and then its single line, linked to it through
        // codeSanads.
        db.save(Trs_SanadS().apply { this.code = code; this.date = date }, null)
        db.save(Trs_Rizsanad().apply {
            codeSanads = code; codeTarafHesab = party; codeNoeAmaliyat = op; mablagh = amount; codeSandog = cashDesk; codeBank = bank
        }, null)
    }

    /**
     * Table and condition are inserted into the SQL text as given. The default "1=1" counts every
     * row, and the cursor is closed by use.
     */
    fun count(table: String, where: String = "1=1"): Long =
        db.readableDatabase.rawQuery("select count(*) from $table where $where", null).use { it.moveToFirst(); it.getLong(0) }

    /**
     * Walks the view tree depth-first and collects the text of every visible TextView, including
     * edit fields. An invisible view hides its whole subtree, and any other leaf adds nothing.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the text of a single TextView found by id in the activity.
     */
    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
