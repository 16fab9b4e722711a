/*
 * Serializable invoice search criteria. Only date and type are constructor properties, so equals,
 * hashCode, copy and toString ignore the range, fiscal-year and party fields. The remaining
 * properties are aliases over the same backing fields, so one value can be reached by several
 * names.
 */
package app.filter

import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import java.io.Serializable

data class InvoiceFilter(
    var date: String = "",
    var type: FactorType? = null,
) : Serializable {
    var fromDate: String = ""
    var toDate: String = ""
    var salMali: Long? = null
    var tarafH: TarafH? = null
    var tarafName: String? = null

    var dateContains: String
        get() = date
        set(value) { date = value }
    var factorType: FactorType?
        get() = type
        set(value) { type = value }
    var from: String
        get() = fromDate
        set(value) { fromDate = value }
    var to: String
        get() = toDate
        set(value) { toDate = value }
    /**
     * searchText and customerName both write tarafName, so setting one changes the other.
     */
    var searchText: String?
        get() = tarafName
        set(value) { tarafName = value }
    var customerName: String?
        get() = tarafName
        set(value) { tarafName = value }
    var party: TarafH?
        get() = tarafH
        set(value) { tarafH = value }
    var taraf: TarafH?
        get() = tarafH
        set(value) { tarafH = value }
    var firstValue: String
        get() = fromDate
        set(value) { fromDate = value }
    var secondValue: String
        get() = toDate
        set(value) { toDate = value }
}
