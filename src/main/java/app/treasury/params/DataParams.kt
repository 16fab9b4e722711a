/*
 * Serializable search and filter parameters for treasury lists. tarafHesabCode shares tarafCode,
 * and searchText and filterText share searchTerm. Setting selected to a TarafH copies its code
 * into tarafCode; any other value, null included, clears tarafCode.
 */
package app.treasury.params

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import app.model.OperationType
import java.io.Serializable

data class DataParams(
    var tarafCode: Long? = null,
    var searchTerm: String = "",
) : Serializable {
    /**
     * Fields in the body are left out of equals, hashCode and copy; only tarafCode and searchTerm
     * take part in them.
     */
    var operationType: OperationType? = null
    var startValue: Long? = null
    var endValue: Long? = null
    var phone: String? = null
    var fax: String? = null
    var mobile: String? = null
    var code: String? = null
    var postalCode: String? = null
    var city: String? = null
    var name: String? = null
    var address: String? = null

    var selected: Any? = null
        set(value) {
            field = value
            tarafHesabCode = (value as? TarafH)?.code
        }

    var tarafHesabCode: Long?
        get() = tarafCode
        set(value) { tarafCode = value }
    var searchText: String
        get() = searchTerm
        set(value) { searchTerm = value }
    var filterText: String
        get() = searchTerm
        set(value) { searchTerm = value }
}
