/*
 * Stand-in for Play services' internal key/value settings source (com.google.android.gms.internal.auth; in the
 * served jar it is an obfuscated class whose fields are private): the content resolver and URI that
 * app.net.CallbackAdapter.queryProperties queries, and the key/value projection it asks for.
 */
package com.google.android.gms.internal.auth

import android.content.ContentResolver
import android.net.Uri

class l_2(@JvmField val a: ContentResolver, @JvmField val b: Uri) {
    companion object {
        @JvmField
        val h = arrayOf("key", "value")
    }
}
