/*
 * Request body sending a WebUser under the lowercase key "webuser", next to a key sent as "Key".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.WebUser

data class SaveWebUserRequest(
    @SerializedName("Key")
    val key: String,
    @SerializedName("webuser")
    val webUser: WebUser
)
