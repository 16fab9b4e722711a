/*
 * Follows a group filter from the product search through the filter screen and the group picker,
 * then back to the search. Each screen is launched from the intent its caller started for result,
 * and each reply is handed back by hand with receiveResult. The order is therefore search, filter,
 * picker, then the replies in reverse. The last check reads the search view model's paged results
 * once the returned StoreFilter has been applied.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.widget.ListView
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.db
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.move
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.search
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.ui.StoreFilter

@RunWith(RobolectricTestRunner::class)
class StoreFilterActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun pickedGroupGoesBackToTheSearch() {
        // Two groups, one product in each and one invoice per product, so that a group filter has
        // something to narrow.
        listOf(1L to "نوشیدنی", 2L to "خوراکی").forEach { (c, n) -> db.save(Kala_Grp().apply { code = c; name = n }, null) }
        kala(1, "چای", group = 1); kala(2, "برنج", group = 2)
        move(1, 1, "1403/01/01", 1, 5.0); move(2, 1, "1403/01/01", 2, 8.0)
        val f = search()
        f.binding.filter.performClick()
        val asks = shadowOf(f.requireActivity()).nextStartedActivityForResult
        val filter = open(StoreFilterActivity::class.java, asks.intent)
        // With no group chosen, the items field shows its default label.
        assertEquals("تمامی أصناف", filter.binding.items.text.toString())

        filter.binding.groups.performClick()
        val asked = shadowOf(filter).nextStartedActivityForResult
        val groups = open(GroupSearchActivity::class.java, asked.intent)
        val list = groups.findViewById<ListView>(R.id.group_search_list)
        // Position 1 is the second listed group, the one holding product 2.
        list.performItemClick(null, 1, 1)
        shadowOf(filter).receiveResult(asked.intent, shadowOf(groups).resultCode, shadowOf(groups).resultIntent)
        idle()
        assertEquals("خوراکی", filter.binding.items.text.toString())

        // thirdButton confirms; the filter screen sets RESULT_OK and puts the StoreFilter in the
        // "filter" extra.
        filter.binding.thirdButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val back = shadowOf(filter).resultIntent.getSerializableExtra("filter") as StoreFilter
        assertEquals(listOf("خوراکی"), back.items.map { it.name })
        shadowOf(f.requireActivity()).receiveResult(asks.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // A real sleep comes before the looper is pumped, as in the search rows helper, so the
        // paged results are read only after both.
        Thread.sleep(700); idle(40)
        // Pages may be null, hence orEmpty; only the product of the chosen group is left.
        assertEquals(listOf("برنج"), f.viewModel.pagedResults.value!!.flatMap { it.orEmpty() }.map { it.i.name })
    }
}
