package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2
import androidx.annotation.Keep

/**
 * Both fields are nullable, so a module may arrive without a code or name.
 */
@Keep
data class Module(
    @b_2("Code")
    var code:Int?,
    @b_2("Name")
    var name:String?
)
