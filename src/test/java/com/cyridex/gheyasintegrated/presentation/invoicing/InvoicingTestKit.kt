/*
 * Sets up invoicing tests by writing rows straight into the database and gives them two tools:
 * pumping the main looper and finding the fragment a nav host shows. app and db are getters, so
 * each use asks DatabaseHelper.getInstance again rather than holding one helper. invoice stores a
 * Factor together with its single RizFactor line, using the same code and fiscal year for both.
 * current reads the primary fragment of a NavHostFragment, with the new-invoice host as the
 * default.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.model.FactorType
import app.util.Preferences
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.sefaro.R
import org.robolectric.Shadows.shadowOf

/** Shared steps of the invoicing tests: the shipped database, a signed-in local user, the new-invoice host. */
object InvoicingTestKit {
    val app: CyridexShopApplication get() = ApplicationProvider.getApplicationContext()
    val db: DatabaseHelper get() = DatabaseHelper.getInstance(app)

    /**
     * commit writes the preference at once and returns whether it succeeded.
     */
    fun signIn() = Preferences(app).editor.putString("WebUserID", "1").commit()

    fun product(code: Long, name: String, price: Long) = Kala().apply {
        // The buy price is half the sale price: 1000 becomes 500.0. Every product uses unit 1.
        setCode(code); setName(name); setEshopPrice(price.toDouble()); setBuyPrice(price / 2.0); setCanSale(true); setUnit(1L)
    }.also {
        // Unit 1 is only created when the unit table is empty, so several products can share it
        // without a second unit row being written.
        if (db.selectList(Kala_Unit::class.java, null, null, null).isEmpty()) db.save(Kala_Unit().apply { setCode(1L); setName("عدد") }, null)
        db.save(it, null)
    }

    fun party(code: Long, name: String) = TarafH().apply { setCode(code); setName(name) }.also { db.save(it, null) }

    /**
     * Every intent built here carries the fixed date "1403/05/01".
     */
    fun newInvoiceIntent(type: FactorType) = Intent(app, NewInvoiceActivity::class.java)
        .putExtra("bottomSheetState", type.toBottomSheetState(app))
        .putExtra("dateF", "1403/05/01")

    fun idle(seconds: Int = 2) {
        // Each second is ten rounds of pumping the looper and sleeping 100 ms. The default of 2
        // gives 20 rounds.
        repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
    }

    /** A saved invoice with one line, as the local repository stores it. */
    fun invoice(code: Long, type: FactorType, date: String, party: Long, kala: Long, qty: Double, price: Double) {
        // The fiscal year is the date's first four characters: "1403/05/01" gives 1403.
        val year = date.substring(0, 4)
        db.save(Factor().apply {
            // Code and ID are both set to the invoice number. State comes from the factor type,
            // and StateSanad is 1.
            setCode(code); setID(code); setState(type.state); setStateSanad(1); setCode_Tarafh(party); setDateF(date); setSalMali(year.toLong())
        }, null)
        db.save(RizFactor().apply {
            // The line points to its invoice through Factor_No, with warehouse 1 and unit 1.
            setFactor_No(code); setCode_Anbar(1L); setCode_kala(kala); setCode_Unit(1L); setQty(qty); setFi(price)
            // No discount or tax is stored, so the line sum is qty × price: 3.0 × 1000.0 = 3000.0.
            setTakhfif_Riz(0.0); setMablaghMaliyat(0.0); setMablaghAvarez(0.0); setSumMablagh(qty * price); setSalMali(year.toInt())
        }, null)
    }

    /**
     * Pass R.id.shop_container to read the main activity's host instead of the new-invoice one.
     */
    fun current(activity: FragmentActivity, hostId: Int = R.id.new_invoice_host): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        // The !! fails at once if navigation has not yet set a primary fragment.
        return host.childFragmentManager.primaryNavigationFragment!!
    }
}
