package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2

import androidx.annotation.Keep

@Keep
data class InsertFactorBody(
        @field:b_2("Header")
        var FactorHeader: FactorHeader? = null,
        var Artikles: List<Artikle>? = null,

        var TrsArtikles: List<TrsArtikle>? = null,

        var RoundValue: Int? = null,
        var PaymentPartList: List<PaymentPart>? = null,
        var IsAllowZeroPrice: Boolean? = null
)
