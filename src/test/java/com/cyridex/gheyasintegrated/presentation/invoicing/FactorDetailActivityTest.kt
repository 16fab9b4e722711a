package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import app.database.DatabaseHelper
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.app
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.db
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactorDetailActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /** The detail of a saved sale shows its lines, their totals and its party. */
    @Test
    fun showsLinesTotalsAndParty() {
        InvoicingTestKit.product(1, "چای", 1000)
        InvoicingTestKit.party(5, "علی")
        InvoicingTestKit.invoice(1, FactorType.SaleFactor, "1403/05/01", 5, 1, 3.0, 1000.0)
        // The invoice lists hand over the invoice with its total, as their query computes it.
        val sale = db.selectList(Factor::class.java, null, null, null).single().apply { v_SumMablagh = 3000L }
        val intent = Intent(app, FactorDetailActivity::class.java).putExtra("factor", sale)
        val vm = Robolectric.buildActivity(FactorDetailActivity::class.java, intent).setup().get().viewModel
        idle(3)
        assertEquals(listOf("چای" to 3.0), vm.items.value!!.map { it.name to it.count })
        assertEquals("3 3000.0 3000.0 3000.0 علی", "${vm.quantity.value} ${vm.price.value} ${vm.total.value} ${vm.payable.value} ${vm.taraf.value?.name}")
    }
}
