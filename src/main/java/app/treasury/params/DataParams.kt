package app.treasury.params

import java.io.Serializable

data class DataParams(
    var tarafHesabCode: Long? = null,
    var searchTerm: String = "",
) : Serializable
