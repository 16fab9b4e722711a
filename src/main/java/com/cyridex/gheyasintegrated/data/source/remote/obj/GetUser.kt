package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers

/**
 * Copies response fields into a new LUsers; a null hasPicThumb or hasSign becomes false.
 */
fun GetUserResponse.toLUsers(): LUsers {
    val user = LUsers()
    user.setUserCode(userCode)
    user.setUserName(userName)
    user.setReg_Date(reg_DateMLocal)
    user.setUserTelNo(userTelNo)
    user.setV_HasPicThumb(hasPicThumb ?: false)
    user.setV_HasSign(hasSign ?: false)
    user.setV_FileImage(fileImage)
    return user
}
