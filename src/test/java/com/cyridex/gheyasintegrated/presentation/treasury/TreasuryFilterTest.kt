/*
 * Tests the treasury filter screen and the local repository's voucher list queries. The first test
 * launches the filter with an empty DataParams and picks a party through a dialog entry and then a
 * module picker fragment. It then reads the chosen party code back from the result intent. The
 * second test calls LocalTreasuryRepository directly inside runBlocking on seeded vouchers. The
 * third checks the number a new voucher screen assigns.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.model.OperationType
import app.repository2.LocalTreasuryRepository
import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.db
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.launch
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.settle
import com.example.fullmodulelist.FullModuleFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TreasuryFilterTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun filterPicksAPartyAndReturnsIt() {
        Treasury.party()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val filter = launch(TreasuryFilterActivity::class.java,
            Intent(context, TreasuryFilterActivity::class.java).putExtra("filter", DataParams()))
        filter.binding.emailInput.performClick()
        settle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicking the first dialog entry is what adds the module picker fragment that the next
        // line expects to find exactly once.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        settle()
        val picker = filter.supportFragmentManager.fragments.filterIsInstance<FullModuleFragment<*>>().single()
        // The first model is the only party seeded, the default party with code 1.
        picker.onModelSelected(picker.models[0])
        settle()
        assertEquals("علی", filter.binding.emailInput.text.toString())
        // Clicking labelText ends the screen with RESULT_OK and the updated DataParams under the
        // "filter" extra.
        filter.binding.labelText.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val params = shadowOf(filter).resultIntent.getSerializableExtra("filter") as DataParams
        assertEquals(1L, params.tarafHesabCode)
    }

    @Test
    fun listFiltersByPartyAndSearchesByNumber() = runBlocking {
        Treasury.party(1, "علی")
        Treasury.party(2, "رضا")
        Treasury.voucher(1, 1, 1, 700.0)
        Treasury.voucher(2, 2, 2, 300.0)
        Treasury.voucher(3, 1, 2, 100.0)
        val repo = LocalTreasuryRepository(db)
        // Party 1 owns vouchers 1 and 3, and the expected order puts the higher code first: 3,
        // then 1.
        assertEquals(listOf(3L, 1L), repo.getTreasuryList(DataParams(tarafCode = 1), 1).getOrThrow().map { it.sanadCode })
        // The spaces around the number do not stop the match, and only voucher 2 is returned.
        assertEquals(listOf(2L), repo.getTreasuryList(DataParams(searchTerm = " 2 "), 1).getOrThrow().map { it.sanadCode })
        assertEquals(emptyList<Long>(), repo.getTreasuryList(DataParams(searchTerm = "abc"), 1).getOrThrow().map { it.sanadCode })
        // The highest voucher code is 3, so the next number is 4.
        assertEquals(4L, repo.getNextVoucherNumber().getOrThrow())
    }

    @Test
    fun newVoucherTakesTheNextNumber() {
        Treasury.party()
        Treasury.voucher(7, 1, 1, 700.0)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val screen = launch(TreasuryAddArticleActivity::class.java, Intent(context, TreasuryAddArticleActivity::class.java)
            .putExtra("noeAmaliyat", OperationType.Receive))
        // One voucher with code 7 exists, so the next code is 8. That is the highest code plus
        // one, not the row count plus one, which would give 2.
        assertEquals(8L, screen.viewModel.sanad.value!!.code)
    }
}
