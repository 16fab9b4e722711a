/*
 * Exercises the treasury definition screens for bank accounts, POS devices, cash desks and cheque
 * books against the local database under Robolectric. Each test seeds rows through the shared
 * Treasury helpers or the local bank helper. It then drives a form or list activity through its
 * view binding and lets queued work settle. Finally it checks the activity's finishing state and
 * row counts read straight from the tables. The @Before hook clears DatabaseHelper.instance, so
 * the next use of Treasury.db goes through getInstance again instead of reusing the previous
 * test's helper.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.count
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.db
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.launch
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.settle
import com.cyridex.gheyasintegrated.presentation.treasury.Treasury.texts
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TreasuryDefinitionsTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * Saves one BANK row with the given code. A parent of 0 is what the tests use for a top-level
     * bank account, and a nonzero parent is used for a POS device under that account.
     */
    private fun bank(code: Long, name: String, parent: Long = 0) =
        db.save(BANK().apply { this.code = code; this.name = name; parentCode = parent }, null)

    @Test
    fun bankAccountIsDefinedAndListed() {
        val define = launch(DefineBankAccountActivity::class.java)
        define.binding.nameInput.setText("ملت")
        define.binding.saveButton.performClick()
        // The save may post work back to the main looper, so settling comes before isFinishing is
        // checked.
        settle()
        assertTrue(define.isFinishing)
        // The filter also requires ParentCode = 0, so the row must be saved as a top-level account
        // and not merely exist under that name.
        assertEquals(1, count("BANK", "Name = 'ملت' and ParentCode = 0"))
        val banks = launch(BanksActivity::class.java)
        assertEquals(listOf("ملت"), banks.adapter.currentList.map { (it as BANK).name })
    }

    @Test
    fun posDeviceIsDefinedUnderABankAndListed() {
        bank(1, "ملت")
        val define = launch(DefinePosActivity::class.java)
        define.binding.nameEditText.setText("کارتخوان یک")
        define.binding.terminalEditText.setText("123")
        define.binding.bankSelector.setText("ملت")
        // Setting the text alone does not select anything. Calling the item listener at position 0
        // picks the only seeded bank, and that is what ties the device to code 1. If no listener
        // is set, the safe call skips it and the count check below fails.
        define.binding.bankSelector.onItemClickListener?.onItemClick(null, null, 0, 0)
        define.binding.saveButton.performClick()
        settle()
        assertTrue(define.isFinishing)
        // The new device is the only row whose parent is bank 1.
        assertEquals(1, count("BANK", "ParentCode = 1"))
        val devices = launch(PosDevicesActivity::class.java)
        assertEquals(listOf("کارتخوان یک"), devices.adapter.currentList.map { (it as BANK).name })
    }

    @Test
    fun cashDeskIsDefinedAndListed() {
        val define = launch(DefineCashDeskActivity::class.java)
        (define.binding as app.ui.binding.ActivityDefineCashdeskBinding).nameEdit.setText("صندوق دوم")
        define.binding.saveButton.performClick()
        settle()
        assertTrue(define.isFinishing)
        // The list later holds two desks, so one desk exists before the test saves anything. The
        // new desk is expected to take code 2.
        assertEquals(1, count("Khz_Sandogh", "Code = 2 and Name = 'صندوق دوم'"))
        val desks = launch(CashDesksActivity::class.java)
        // Two items: the desk that already existed plus the one just defined.
        assertEquals(2, desks.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun chequeBookIsDefinedAndListed() {
        bank(1, "ملت")
        val define = launch(DefineChequeBookActivity::class.java)
        define.binding.nameInput.setText("دسته یک")
        define.binding.numberInput.setText("25")
        // Unlike the POS form, no text is typed; the first bank entry is picked directly.
        define.binding.bankSelector.onItemClickListener?.onItemClick(null, null, 0, 0)
        define.binding.saveButton.performClick()
        settle()
        assertTrue(define.isFinishing)
        // The book gets code 1 and points at bank 1 through Code_Bank.
        assertEquals(1, count("DASTACHAK", "Code = 1 and Code_Bank = 1"))
        val books = launch(ChequebooksActivity::class.java)
        assertEquals(1, books.binding.recycler.adapter!!.itemCount)
    }

    @Test
    fun definitionsMenuOpensBanksCashDesksAndChequeBooksAndShowsWalletsUnderConstruction() {
        val activity = launch(TreasuryActivity::class.java)
        activity.findViewById<android.view.View>(R.id.treasury_definitions).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        val menu = host.childFragmentManager.fragments.single() as TreasuryDefinitionsFragment
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.fragment_treasury_definition_recycler)
        // Measuring and laying out gives the RecyclerView a size so it binds view holders. Without
        // this, findViewHolderForAdapterPosition returns null and the !! below throws.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Rows 0, 2 and 3 are expected to start these screens; row 1 is not exercised here.
        for ((row, screen) in listOf(0 to BanksActivity::class.java, 2 to CashDesksActivity::class.java, 3 to ChequebooksActivity::class.java)) {
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // nextStartedActivity consumes the recorded intent, so each round sees only the start
            // caused by its own click.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Row 4 is expected to show a dialog rather than start an activity.
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun emptyChequeBookFormShowsTheNameIsRequired() {
        val define = launch(DefineChequeBookActivity::class.java)
        define.binding.saveButton.performClick()
        // With an empty name the form sets the required-field error on nameLayout and writes no
        // row.
        assertEquals(define.getString(R.string.field_required), define.binding.nameLayout.error)
        assertEquals(0, count("DASTACHAK"))
    }

    @Test
    fun bankDetailDeletesAnUnusedBankOnly() {
        bank(1, "ملت")
        bank(2, "ملی")
        // The voucher line uses bank 2, so bank 2 is in use while bank 1 has no line referring to
        // it.
        Treasury.party()
        Treasury.voucher(1, 1, 2, 100.0, cashDesk = null, bank = 2)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (code in 1L..2L) {
            val banks = db.selectList(BANK::class.java, null, "Code = $code", null)
            // Each bank is read back from its table and passed whole as the "bank" extra of the
            // detail screen.
            val detail = launch(BankDetailActivity::class.java, Intent(context, BankDetailActivity::class.java).putExtra("bank", banks.single()))
            detail.binding.deleteButton.performClick()
            settle()
            assertEquals(code == 1L, detail.isFinishing) // a bank in use stays open with its message
        }
        assertEquals(0, count("BANK", "Code = 1"))
        assertEquals(1, count("BANK", "Code = 2"))
    }

    @Test
    fun chequeBookAndCashDeskAreDeletedFromTheirLists() {
        bank(1, "ملت")
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK().apply { code = 1; name = "دسته یک"; code_Bank = 1 }, null)
        val books = launch(ChequebooksActivity::class.java)
        assertEquals(1, books.binding.recycler.adapter!!.itemCount)
        // Calls the adapter's confirm callback directly instead of going through a dialog.
        books.adapter.onDialogConfirm(books.adapter.currentList.single())
        settle()
        assertEquals(0, count("DASTACHAK"))
        assertEquals(0, books.binding.recycler.adapter!!.itemCount)
    }

    @Test
    fun posDetailShowsAndDeletesTheDevice() {
        bank(1, "ملت")
        bank(2, "کارتخوان یک", parent = 1)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The detail screen loads the device from the "posId" extra, here code 2.
        val detail = launch(PosDetailActivity::class.java, Intent(context, PosDetailActivity::class.java).putExtra("posId", 2L))
        assertTrue(texts(detail.window.decorView).contains("کارتخوان یک"))
        detail.binding.deleteImg.performClick()
        settle()
        assertEquals(0, count("BANK", "Code = 2"))
        // Deleting the device leaves its parent bank in place.
        assertEquals(1, count("BANK", "Code = 1"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun cashDeskIsDeletedOnlyWhenNoVoucherUsesIt() {
        // Desk 2 is added next to the desk that already exists as code 1, and the voucher below
        // uses desk 1.
        db.save(com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh().apply { code = 2; name = "صندوق دوم" }, null)
        Treasury.party()
        Treasury.voucher(1, 1, 1, 700.0, cashDesk = 1)
        val desks = launch(CashDesksActivity::class.java)
        // toList takes a snapshot, so the loop is not affected when the adapter receives a new
        // list after a delete.
        for (desk in desks.adapter.currentList.toList()) {
            desks.adapter.onDeleteClick(desk)
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }
        assertEquals(1, count("Khz_Sandogh", "Code = 1"))
        assertEquals(0, count("Khz_Sandogh", "Code = 2"))
        // Only desk 1 remains in the list because the voucher still refers to it.
        assertEquals(1, desks.binding.recyclerView.adapter!!.itemCount)
    }
}
