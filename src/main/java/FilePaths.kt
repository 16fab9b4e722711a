import androidx.activity.result.ActivityResultCallback

object FilePaths {
    /**
     * Result of the storage permission GoogleDriveActivity asks for; the screen works on the files
     * it is given either way, so the answer is only logged.
     */
    class PermissionResultCallback : ActivityResultCallback<Boolean> {
        override fun onActivityResult(result: Boolean) {
            android.util.Log.d("GoogleDriveActivity", "permission granted: $result")
        }
    }
}
