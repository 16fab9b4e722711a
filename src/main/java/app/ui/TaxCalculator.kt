/*
 * Computes tax and toll for invoice lines. The instance method checks the product's flag column
 * and the fiscal year's rate in the local database, then applies the rate to the line's net
 * amount. The static method only sums the amounts already stored on invoice lines.
 */
package app.ui

import android.content.Context
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor

class TaxCalculator(private val context: Context) {

    enum class FactorType {
        SELL,
        SELL_RETURN,
        BUY,
        BUY_RETURN,
        PRE,
        NAN
    }

    /** The line's tax (or toll when [isToll]) at the rate stored for the fiscal year [salMali]. */
    fun calculateTax(line: ProductPrice, isToll: Boolean, salMali: String): Double {
        if (line.isManualNoTax) return 0.0
        val db = DatabaseHelper.getInstance(context).readableDatabase
        val column = if (isToll) "Mashmol_Avarez" else "mashmol_Maleyat"
        db.rawQuery("SELECT $column FROM Kala WHERE Code = ?", arrayOf(line.code.toString())).use {
            // A product missing from Kala, or with its flag at 0, pays nothing. use closes the
            // cursor even on this early return.
            if (!it.moveToFirst() || it.getInt(0) == 0) return 0.0
        }
        val typeName = if (isToll) "عوارض" else "مالیات"
        val percent = db.rawQuery(
            "SELECT Qty FROM Sl_DefaultElements WHERE SalMali = ? AND TypeName = ?",
            arrayOf(salMali, typeName)
        ).use {
            // The percent sign and spaces are stripped from the stored rate text; a missing row or
            // unparseable text gives a rate of 0.
            if (it.moveToFirst()) it.getString(0)?.replace("%", "")?.trim()?.toDoubleOrNull() ?: 0.0 else 0.0
        }
        // For example, price 1000, count 3, discount 200 and rate 9 give (3000 - 200) * 9 / 100 =
        // 252.
        return (line.price * line.count - (line.discount ?: 0.0)) * percent / 100
    }

    companion object {
        /** Sum of the lines' tolls when [isToll], else of their taxes. */
        @JvmStatic
        fun calculateTax(lines: List<RizFactor>, isToll: Boolean): Double =
            lines.sumOf { (if (isToll) it.mablaghAvarez else it.mablaghMaliyat) ?: 0.0 }
    }
}
