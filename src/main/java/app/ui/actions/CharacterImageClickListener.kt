/*
 * Handles clicks on the character define screen. Mode 0 writes the current thumbnail bytes to a
 * temp JPEG in the cache directory and opens it in an external viewer through a FileProvider URI.
 * Any other mode calls `setPersonType(false)`.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import java.io.File

class CharacterImageClickListener(
    private val activity: CharacterDefineActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val file = File.createTempFile("temp_file", ".jpeg", activity.cacheDir)
                file.outputStream()
                    .use { it.write(activity.viewModel.tarafH.value!!.picThumb) }
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider", file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "image/jpeg")
                // Read permission on the content URI lets the viewer app open the file without any
                // storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intent)
            }
            else -> activity.setPersonType(false)
        }
    }
}
