/*
 * Holds one user record from a remote response; every property is nullable and mutable, so any of
 * them can be absent or changed after parsing.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so mapping by
 * property name still matches.
 */
@Keep
data class GetUserResponse(
    var UserCode:Int?,
    var UserName:String?,
    var PassWord:String?,
    var Reg_DateM:String?,
    var Reg_DateMLocal:String?,
    var Tozihat:String?,
    var IsAdminUser:Boolean?,
    var IsActiveUser:Boolean?,
    var UserTelNo:String?,
    var CodeTarafH:Int?,
    var NameTarafH:String?,
    var UserEmail:String?,
    var UserMobile:String?,
    var FourceChangePass:Boolean?,
    var userRoles:String?,
    var UserRoleList:List<UserRole>?,
    var PicThumb:String?,
    var FileImage:String?,
    var HasPicThumb:Boolean?,
    var IsRabetCyridex:Boolean?,
    var WebUserId:Int?,
    var HasSign:Boolean?,
    var AccessKey:String?
)
