/*
 * Holds the current password plus the new one entered twice.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class ChangePasswordBody(
    val currentPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
