/*
 * Holds one notice record parsed from JSON with Gson, and is Serializable so a notice can be
 * passed along as a single object.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Notice(
    @SerializedName(value = "Body") var body: String?,
    var Code: Int?,
    var CodeCampaign: Int?,
    var CodeChanel: Int?,
    var CodeItem: Int?,
    var CodeItemNotice: Int?,
    var CodeNotice: Int?,
    var CodeWebUser: Any?,
    var ExpireDate: Any?,
    var FontColor: Any?,
    var IPic: Any?,
    var IsActive: Boolean?,
    var ItemPic: Any?,
    var NameCampaign: String?,
    var NameType: String?,
    var NoticeType: Int?,
    @SerializedName(value = "PicUrl") var picUrl: Any?,
    var RegDateTime: String?,
    @SerializedName(value = "Subject") var subject: String?,
    var Tozihat: String?,
    var UserName: Any?,
    var WebLink: String?,
    var __RowNo_: Int?,
    var __Rc: Int?
) : Serializable
