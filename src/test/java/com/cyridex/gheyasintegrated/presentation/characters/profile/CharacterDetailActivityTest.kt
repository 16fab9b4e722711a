/*
 * Covers the party profile for one party, party 2, which has a mobile number and one invoice,
 * while party 1 has another invoice. The header buttons are checked through recorded intents and
 * dialogs. The pager is then moved to the invoices page and the transactions page, each read from
 * the fragment attached for it. Finally the activity is recreated through its controller, and its
 * pages must come back for the same party.
 */
package com.cyridex.gheyasintegrated.presentation.characters.profile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.idle
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import presentation.invoices.profile.CharacterInvoicesFragment
import presentation.invoices.profile.TransactionsFragment

/** The party profile: header, edit and message actions, and its invoices and transactions tabs. */
@RunWith(RobolectricTestRunner::class)
class CharacterDetailActivityTest {
    @Before
    fun reset() {
        // Clears DatabaseHelper's shared instance so this test does not reach a helper left by an
        // earlier one.
        DatabaseHelper.instance = null
    }

    @Test
    fun profileShowsThePartyItsInvoicesAndTransactions() {
        seed("علی", "رضا")
        // Gives party 2 a mobile number for the message action below.
        CharactersKit.db.writableDatabase.execSQL("UPDATE TarafH SET MobileNo = '09120000000' WHERE Code = 2")
        // Invoice n belongs to party n and carries the current year from DateTimeProvider in
        // SalMali: code 1 is for party 1 and code 2 is for party 2.
        for ((code, party) in listOf(1 to 1, 2 to 2)) CharactersKit.db.writableDatabase.execSQL(
            "INSERT INTO Factor (Code, ID, Code_Tarafh, StateSanad, State, SalMali) VALUES (?, ?, ?, 0, 1, ?)", arrayOf(code, code, party, time.DateTimeProvider().currentYear)
        )
        // The controller is kept so the activity can be recreated at the end.
        val controller = Robolectric.buildActivity(CharacterDetailActivity::class.java, Intent().putExtra("tarafHId", 2L)).setup()
        val activity = controller.get()
        idle()
        assertEquals("رضا", activity.viewModel.tarafH.value!!.name)

        activity.binding.thirdTabButton.performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CharacterDefineActivity::class.java.name, edit.component!!.className)
        assertEquals(2L, edit.getLongExtra("tarafHId", 0))
        // The second action button starts an smsto intent holding the party's mobile number.
        activity.binding.secondActionButton.performClick()
        assertEquals("smsto:09120000000", shadowOf(activity).nextStartedActivity.dataString)

        // The note button opens a list dialog, and its first item starts a new invoice that
        // carries the party under "tarafH".
        activity.binding.noteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val invoice = shadowOf(activity).nextStartedActivity
        assertEquals(NewInvoiceActivity::class.java.name, invoice.component!!.className)
        assertEquals("رضا", (invoice.getSerializableExtra("tarafH") as TarafH).name)

        // Confirming the dialog from the second tab button leaves party 2 in TarafH and the screen
        // open. Party 2 has an invoice.
        activity.binding.secondTabButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(1L, CharactersKit.count("SELECT COUNT(*) FROM TarafH WHERE Code = 2"))

        activity.binding.viewPager.currentItem = 1
        idle()
        val invoices = activity.supportFragmentManager.fragments.filterIsInstance<CharacterInvoicesFragment>().single()
        // The invoices page lists invoice 2 only, the one belonging to party 2.
        assertEquals(listOf(2L), invoices.adapter.snapshot().items.map { it.code.toLong() })

        activity.binding.viewPager.currentItem = 2
        idle()
        val transactions = activity.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().single()
        val summary = transactions.binding.invoicesSummaryData
        val before = summary.visibility
        transactions.binding.invoicesSummary.performClick()
        idle()
        // Tapping the summary flips its visibility from whatever it was, so the check holds for
        // either starting state.
        assertEquals(if (before == View.VISIBLE) View.GONE else View.VISIBLE, summary.visibility)

        // turned, the screen rebuilds its pages for the same party
        val again = controller.recreate().get()
        idle()
        again.binding.viewPager.currentItem = 1
        idle()
        assertEquals(listOf(2L), again.supportFragmentManager.fragments.filterIsInstance<CharacterInvoicesFragment>().single().adapter.snapshot().items.map { it.code.toLong() })
    }
}
