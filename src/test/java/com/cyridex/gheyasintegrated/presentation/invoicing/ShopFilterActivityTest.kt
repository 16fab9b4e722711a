/*
 * A Robolectric test opens ShopFilterActivity with an empty InvoiceFilter and checks the filter it
 * returns. The type comes from the dropdown, the party from a faked picker result and the dates
 * from typed text. All of them are handed back with RESULT_OK under "filter" when primaryButton is
 * pressed.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import app.database.DatabaseHelper
import app.filter.InvoiceFilter
import app.model.FactorType
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.app
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopFilterActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /** Type from the list, party from the party picker, dates typed in: applying returns them under "filter". */
    @Test
    fun applyingReturnsTheChosenFilter() {
        val party = InvoicingTestKit.party(5, "علی")
        val intent = Intent(app, ShopFilterActivity::class.java).putExtra("filter", InvoiceFilter())
        val activity = Robolectric.buildActivity(ShopFilterActivity::class.java, intent).setup().get()
        idle()
        val b = activity.binding
        // The dropdown's item listener needs an AdapterView, so a throwaway ListView sharing its
        // adapter is passed; the position is the type's index in FactorType.entries.
        val list = ListView(activity).apply { adapter = b.dropdown.adapter }
        b.dropdown.onItemClickListener.onItemClick(list, null, FactorType.entries.indexOf(FactorType.SaleRefund), 0)
        b.firstEdit.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The party picker is answered with the party under "tarafH", which the result must carry
        // as party code 5.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("tarafH", party))
        b.secondEdit.setText("1403/01/01")
        b.thirdEdit.setText("1403/02/01")
        idle()
        b.primaryButton.performClick()
        val result = shadowOf(activity).resultIntent.getSerializableExtra("filter") as InvoiceFilter
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("SaleRefund 5 1403/01/01 1403/02/01", "${result.type} ${result.tarafH?.code} ${result.fromDate} ${result.toDate}")
    }
}
