/*
 * Wraps one SharedPreferences file with typed getters for the user id, cloud mode, premium status
 * and invoice display flags. Every setter goes through one shared editor and commits at once,
 * synchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

class Preferences(context: Context) {
    @JvmField
    val prefs: SharedPreferences
    /**
     * The same editor is reused by every setter, so each commit also writes any edits still
     * pending on it.
     */
    val editor: SharedPreferences.Editor

    init {
        // Zero is the value of Context.MODE_PRIVATE.
        val PRIVATE_MODE = 0
        this.prefs = context.getSharedPreferences("androidhive-settings", PRIVATE_MODE)
        this.editor = this.prefs.edit()
    }

    fun getWebUserId(): String? {
            return this.prefs.getString("WebUserID", null)
        }

    fun isOnlineMode(): Boolean {
            return this.prefs.getBoolean("IsCloudUser", false)
        }

    val isPremium: Boolean
        get() = this.prefs.getBoolean("isPremium", false)


    fun setPremium() {
        this.editor.putBoolean("isPremium", true)


        this.editor.commit()
    }

    fun deleteIsPremium() {
        this.editor.remove("isPremium")
        this.editor.commit()
    }

    /**
     * Passing null removes the SessionId key.
     */
    fun setSessionId(id: String?) {
        this.editor.putString("SessionId", id)
        this.editor.commit()
    }

    /**
     * These display flags read as true until a false value is stored.
     */
    val shouldShowSeal: Boolean
        get() = this.prefs.getBoolean("shouldShowSeal", true)

    val shouldShowSignature: Boolean
        get() = this.prefs.getBoolean("shouldShowSignature", true)

    val shouldShowInvoiceRemained: Boolean
        get() = this.prefs.getBoolean("shouldShowInvoiceRemained", true)

    val shouldShowInvoicePayment: Boolean
        get() = this.prefs.getBoolean("shouldShowInvoicePayment", true)
}
