/*
 * Tests SqlPartyRepository over a DatabaseHelper reopened before each test. Parties are saved with
 * updateParty and found with searchParties through names(), which sorts the names so assertions do
 * not depend on query order. The balance test writes Factor and RizFactor rows directly to give
 * one party a purchase and a sale, then checks each balance filter against their difference.
 */
package app.repository2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.character.viewmodel.CharacterFilter
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parties' local repository, as the app's graph builds it offline, on the shipped schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqlPartyRepositoryTest {
    private lateinit var db: DatabaseHelper
    private lateinit var repo: SqlPartyRepository

    @Before
    fun open() {
        DatabaseHelper.instance = null
        db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<Application>())
        repo = SqlPartyRepository(db)
    }

    /**
     * Builds an unsaved TarafH with a name and the customer and supplier flags; updateParty
     * assigns its code.
     */
    private fun party(name: String, customer: Boolean = false, supplier: Boolean = false) = TarafH().apply {
        this.name = name; isCustomer = customer; isSupplier = supplier
    }

    /**
     * Page 1 only; sorting makes the expected lists independent of the repository's order.
     */
    private fun names(filter: CharacterFilter) = runBlocking { repo.searchParties(filter, 1) }.getOrThrow().map { it.name }.sorted()

    @Test
    fun savedPartiesGetNextCodesAndAreFoundByNameAndRole() = runBlocking {
        repo.updateParty(party("علی رضایی", customer = true)).getOrThrow()
        repo.updateParty(party("O'Neil", supplier = true)).getOrThrow()
        assertEquals(listOf("O'Neil", "علی رضایی"), names(CharacterFilter()))
        // The two saved parties took codes 1 and 2 in save order, so the next free code is "3".
        // The deletion below relies on party 2 being the second one saved.
        assertEquals("3", repo.getNextPartyCode().getOrThrow())

        assertEquals(listOf("علی رضایی"), names(CharacterFilter(search = "رضا")))
        // A search text containing a single quote still matches, so the quote does not break the
        // query.
        assertEquals(listOf("O'Neil"), names(CharacterFilter(search = "O'N")))
        assertEquals(listOf("O'Neil"), names(CharacterFilter(isSupplier = true)))

        repo.deleteParty(repo.getPartyByCode(2).getOrThrow()!!).getOrThrow()
        assertEquals(listOf("علی رضایی"), names(CharacterFilter()))
    }

    @Test
    fun balanceFiltersWeighSalesAgainstPurchases() {
        runBlocking {
            // The first party saved gets code 1, which the invoices below reference; the second
            // has no invoices at all.
            repo.updateParty(party("فروشنده")).getOrThrow()
            repo.updateParty(party("بی حساب")).getOrThrow()
        }
        // party 1: a purchase (state 1) of 500 and a sale (state 2) of 200 -> difference 300
        for ((code, state, amount) in listOf(Triple(1, 1, 500.0), Triple(2, 2, 200.0))) {
            db.writableDatabase.execSQL(
                "INSERT INTO Factor (Code, ID, Code_Tarafh, StateSanad, State, SalMali) VALUES (?, ?, 1, 0, ?, 1403)",
                arrayOf(code, code, state)
            )
            db.writableDatabase.execSQL(
                "INSERT INTO RizFactor (Factor_No, Code_Anbar, Code_kala, Code_Unit, Qty, SalMali, SumMablagh, MablaghAvarez, MablaghMaliyat, Takhfif_Riz) " +
                    "VALUES (?, 1, 1, 1, 1, 1403, ?, 0, 0, 0)",
                arrayOf(code, amount)
            )
        }
        // Purchases of 500 exceed sales of 200, so party 1 counts as a creditor and not a debtor.
        // The party without invoices is the only one without debt.
        assertEquals(listOf("فروشنده"), names(CharacterFilter(isCreditor = true)))
        assertEquals(emptyList<String>(), names(CharacterFilter(isDebtor = true)))
        assertEquals(listOf("بی حساب"), names(CharacterFilter(withoutDebt = true)))
        // With a difference of 300, a lower bound of 299 keeps the party and 300 drops it, so the
        // bound must lie strictly below the balance.
        assertEquals(listOf("فروشنده"), names(CharacterFilter(remainingFrom = "299")))
        assertEquals(emptyList<String>(), names(CharacterFilter(remainingFrom = "300")))
    }
}
