package app.drive

import android.util.Log
import app.viewmodel.FactorListViewModel

/** After an upload: lists the Drive files again and runs [onUploaded]. */
class UploadSuccessCallback(
    private val viewModel: FactorListViewModel,
    private val onUploaded: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(file: Any?) {
        Log.i(viewModel.tag, "Uploaded $file")
        viewModel.queryFiles()
        onUploaded()
    }
}
