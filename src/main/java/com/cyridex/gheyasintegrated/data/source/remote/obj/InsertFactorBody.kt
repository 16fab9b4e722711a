/*
 * Holds a factor's header, article and treasury article lists, rounding value, payment parts and
 * zero-price flag for Gson serialization.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Gson writes FactorHeader under the JSON key Header, while other fields keep their property
 * names.
 */
@Keep
data class InsertFactorBody(
        @field:SerializedName("Header")
        var FactorHeader: FactorHeader? = null,
        var Artikles: List<Artikle>? = null,

        var TrsArtikles: List<TrsArtikle>? = null,

        var RoundValue: Int? = null,
        var PaymentPartList: List<PaymentPart>? = null,
        var IsAllowZeroPrice: Boolean? = null
)
