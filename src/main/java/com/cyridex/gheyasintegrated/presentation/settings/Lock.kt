/*
 * Gates entry behind a keypad code. Each keypad Button with a tag gets a click listener, and
 * Key_Click builds the code from the tags of the pressed keys. The code is then encrypted with
 * PasswordEncryptor and compared with the stored admin and user values.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.backup.BackupActivity
import app.security.PasswordEncryptor
import app.ui.actions.PosSaveClickListener
import app.util.Preferences
import com.cyridex.sefaro.R
import javax.inject.Inject

/**
 * Asks for the local Admin or User password and returns RESULT_OK only when its hash matches a
 * stored one; with no password set it lets the user through.
 */
class Lock : BackupActivity() {

    @Inject
    lateinit var pref: Preferences

    override fun inject() {
        // The flag keeps injection from running twice.
        if (!injected) {
            injected = true
            (generatedComponent() as app.settings.ui.SettingsPageInjector).injectLock(this)
        }
    }

    private val code = StringBuilder()
    private lateinit var codeText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This path returns before setContentView, so codeText is never set on it.
        if (!pref.prefs.getBoolean("HavePassword", false)) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        setContentView(R.layout.activity_lock)
        codeText = ActivityCompat.requireViewById(this, R.id.code_text)
        setKeyListeners(ActivityCompat.requireViewById(this, R.id.keypad))
    }

    private fun setKeyListeners(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Buttons without a tag get no listener. Nested groups are searched in turn, so keys
            // may sit in rows at any depth.
            if (child is Button && child.tag != null) {
                child.setOnClickListener(PosSaveClickListener(8, this))
            } else if (child is ViewGroup) {
                setKeyListeners(child)
            }
        }
    }

    fun Key_Click(v: View) {
        // The tag picks the action: "delete" drops the last character, "ok" checks the code, and
        // any other tag is appended. For example, keys tagged 4, 7 and then delete leave the code
        // as 4.
        when (val key = v.tag as String) {
            "delete" -> if (code.isNotEmpty()) code.deleteCharAt(code.length - 1)
            "ok" -> {
                val entered = PasswordEncryptor.getInstance().encrypt(code.toString())
                // The code is cleared before the check, so a wrong try starts again from empty.
                code.setLength(0)
                if (entered == pref.prefs.getString("AdminPassword", null)
                    || entered == pref.prefs.getString("UserPassword", null)
                ) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, "رمز عبور اشتباه است", Toast.LENGTH_SHORT).show()
                }
            }
            else -> code.append(key)
        }
        // Shows one asterisk per character, such as *** after three keys, and none after ok.
        codeText.text = "*".repeat(code.length)
    }
}
