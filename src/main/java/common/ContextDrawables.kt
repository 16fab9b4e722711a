package common

import android.net.Uri

object ContextDrawables {
    lateinit var uri: Uri
}
