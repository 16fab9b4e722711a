/*
 * Helpers shared by the store tests: access to the local database, seeding of a user, products and
 * invoices, and navigation from the dashboard's store tile to the store home, the search fragment
 * or a definitions entry. Navigation uses real clicks, reads each started intent from
 * Robolectric's shadow with next, and launches it with open, which pumps the main looper. The
 * helpers nest: storeHome calls dashboard, which saves the known user, and search and definitions
 * each build a new store home.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.sefaro.R
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A known user on the local database, the dashboard, and the screens it opens. */
object StoreTestSupport {
    /**
     * A getter, so every read calls getInstance again; after a test clears the instance it returns
     * the new helper.
     */
    val db: DatabaseHelper get() = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())

    /**
     * dashboard saves this active user before the landing activity is built.
     */
    fun knownUser() {
        db.save(LUsers().apply { userCode = 1; userName = "مدیر"; setIsActiveUser(true) }, null)
    }

    /**
     * Real sleeps between pumps give work on other threads time to post back to the main thread;
     * the default 20 rounds sleep about 400 ms.
     */
    fun idle(times: Int = 20) {
        repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    fun dashboard(): LandingActivity {
        knownUser()
        return Robolectric.buildActivity(LandingActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The barcode defaults to the code as text, e.g. code 7 gives "7"; group 0 unless given.
     */
    fun kala(code: Long, name: String, noFany: String = "$code", group: Long = 0) = Kala().apply {
        setCode(code); setName(name); setNo_Fany(noFany); setCode_grp(group)
    }.also { db.save(it, null) }

    /** An invoice of [state] (1 buy, 2 sale) moving [qty] of product [kala]. */
    fun move(code: Long, state: Int, date: String, kala: Long, qty: Double) {
        // check fails with the database's error message when a save returns false; each invoice is
        // for party 1 with its code also used as ID.
        check(db.save(Factor().apply { setCode(code); setID(code); setCode_Tarafh(1L); setStateSanad(0); setSalMali(1L); setState(state); setDateF(date); setTozihat("فاکتور $code") }, null)) { db.errorMessage }
        // The line's Factor_No equals the invoice code, tying the two rows together, in store 1
        // and unit 1.
        check(db.save(RizFactor().apply { setCode(code); setFactor_No(code); setCode_Anbar(1L); setCode_Unit(1L); setSalMali(1); setCode_kala(kala); setQty(qty) }, null)) { db.errorMessage }
    }

    fun kalaNames(): List<String> = db.selectList(Kala::class.java, null, "", null).map { it.name }

    /** The store home inside the store screen, opened from the dashboard's store tile. */
    fun storeHome(): MainStoreFragment {
        val landing = dashboard()
        landing.binding.cardThree.performClick()
        val store = open(StoreActivity::class.java, next(landing))
        // Uses the container's primary navigation fragment, or its first child when none is set.
        return (store.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment
            ?: store.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments[0]) as MainStoreFragment
    }

    /** The product search, reached by the store home's goods button. */
    fun search(): StoreSearchFragment {
        val home = storeHome()
        home.binding.btnGoods.performClick()
        idle()
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.container)!!
        // The goods button has moved the container to the search fragment.
        return host.childFragmentManager.primaryNavigationFragment as StoreSearchFragment
    }

    /** The store screen's definitions tab, one of its two entries picked: the screen it opens. */
    fun definitions(entry: Int): Intent {
        val home = storeHome()
        // Selecting the bottom navigation item switches the container to the definitions fragment.
        home.requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_store_definitions
        idle()
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.container)!!
        val defs = host.childFragmentManager.primaryNavigationFragment as StoreDefinitionsFragment
        val list = defs.binding.itemList
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // entry is an adapter position: the tests use 0 for units and 1 for groups.
        list.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        return next(defs.requireActivity())
    }

    /**
     * Measuring and laying out at 1000×5000 makes the list bind holders; the count is the
     * adapter's total, not the bound rows.
     */
    fun rows(list: RecyclerView): Int {
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.adapter!!.itemCount
    }

    fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /**
     * setup runs create, start and resume, and the looper is pumped before the activity is
     * returned.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}
