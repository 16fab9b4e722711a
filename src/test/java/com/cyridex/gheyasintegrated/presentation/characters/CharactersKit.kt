package com.cyridex.gheyasintegrated.presentation.characters

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.repository2.SqlPartyRepository
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the parties' screen tests: the app's database, its repository, the main looper. */
object CharactersKit {
    val db: DatabaseHelper get() = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())
    val repo get() = SqlPartyRepository(db)

    /** Runs the main looper until the IO-dispatched loads have posted their results. */
    fun idle() {
        repeat(6) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(60) }
    }

    fun seed(vararg names: String) = runBlocking {
        for (n in names) repo.updateParty(TarafH().apply { name = n; isCustomer = true }).getOrThrow()
    }

    fun party(code: Long): TarafH? = runBlocking { repo.getPartyByCode(code).getOrNull() }

    fun count(sql: String, vararg args: String): Long =
        android.database.DatabaseUtils.longForQuery(db.readableDatabase, sql, args)

    /** Lays the list out and returns its row views. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun invoice(party: Long) {
        db.writableDatabase.execSQL(
            "INSERT INTO Factor (Code, ID, Code_Tarafh, StateSanad, State, SalMali) VALUES (1, 1, ?, 0, 1, 1403)", arrayOf(party)
        )
    }
}
