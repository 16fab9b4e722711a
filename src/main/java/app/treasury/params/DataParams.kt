package app.treasury.params

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import java.io.Serializable

data class DataParams(
    var tarafCode: Long? = null,
    var searchTerm: String = "",
) : Serializable {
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
