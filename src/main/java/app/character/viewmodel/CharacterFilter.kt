/*
 * Serializable filter for the party list with role and balance flags, remainingFrom and
 * remainingTo bounds kept as text, and a search term; only search is fixed after construction.
 */
package app.character.viewmodel

import java.io.Serializable

data class CharacterFilter(
    var isCustomer: Boolean = false,
    var isSupplier: Boolean = false,
    var isWorker: Boolean = false,
    var isBroker: Boolean = false,
    var isDebtor: Boolean = false,
    var isCreditor: Boolean = false,
    var withoutDebt: Boolean = false,
    var remainingFrom: String = "",
    var remainingTo: String = "",
    val search: String = "",
) : Serializable
