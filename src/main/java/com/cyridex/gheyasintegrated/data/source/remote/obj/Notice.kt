package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking from renaming these properties, which mirror remote field names exactly;
 * all are nullable, so absent values stay null.
 */
@Keep
data class Notice(
    var Body: String?,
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
    var PicUrl: Any?,
    var RegDateTime: String?,
    var Subject: String?,
    var Tozihat: String?,
    var UserName: Any?,
    var WebLink: String?,
    var __RowNo_: Int?,
    var __Rc: Int?
) : Serializable
