/*
 * Turns a GetUserResponse into a new LUsers by copying each field through its setter.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

fun GetUserResponse.toLUsers(): LUsers {
    val user = LUsers()
    user.setUserCode(UserCode)
    user.setUserName(UserName)
    user.setReg_Date(Reg_DateMLocal)
    user.setUserTelNo(UserTelNo)
    // Null picture and signature flags are stored as false rather than null.
    user.setV_HasPicThumb(HasPicThumb ?: false)
    user.setV_HasSign(HasSign ?: false)
    user.setV_FileImage(FileImage)
    return user
}
