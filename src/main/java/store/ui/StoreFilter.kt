/*
 * Holds the store list's filter state and makes it Serializable; equality and hashing use only
 * search and categories, so filters that differ just in items or selection count as equal.
 */
package store.ui

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import java.io.Serializable

data class StoreFilter(
    val search: String? = null,
    val categories: IntArray? = null,
    var items: List<Kala_Grp> = listOf(),
    var selection: String? = null
):Serializable {
    // Categories are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoreFilter

        if (search != other.search) return false
        if (categories != null) {
            if (other.categories == null) return false
            if (!categories.contentEquals(other.categories)) return false
        } else if (other.categories != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = search?.hashCode() ?: 0
        // Uses the same fields as equals, e.g. two filters with search "a" and separate arrays [1,
        // 2] hash alike.
        result = 31 * result + (categories?.contentHashCode() ?: 0)
        return result
    }

    fun getSelectionString(): String = selection ?: ""
}
