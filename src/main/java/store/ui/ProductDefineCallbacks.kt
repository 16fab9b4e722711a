/*
 * Receives two results for ProductDefineActivity: a chosen Kala_Grp and a picked image Uri. A
 * group result sets code_grp on the current kala, if one is loaded, and publishes the group
 * through the view model. An image Uri is read fully into memory and loaded with Glide into
 * ProductDefineImageTarget, scaled to fit 800 by 800 with disk caching turned off.
 */
package store.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.fullmodulelist.ResultCallback
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity

class ProductDefineCallbacks(
    val activity: ProductDefineActivity
) : ActivityResultCallback<Uri?>, ResultCallback<Any?> {
    override fun onResult(value: Any?) {
        // value must be a Kala_Grp; any other type throws ClassCastException.
        activity.viewModel.kala.value?.code_grp = (value as Kala_Grp).code
        activity.viewModel.kalaGroup.value = value as Kala_Grp
    }

    override fun onActivityResult(result: Uri?) {
        // A null Uri leaves the current image unchanged.
        result?.let {
            activity.contentResolver.openInputStream(it)
                ?.use { inputStream ->
                    Glide.with(activity)
                        .asBitmap()
                        .load(inputStream.readBytes())
                        .apply(
                            RequestOptions().override(800, 800)
                        )
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                        ).into(ProductDefineActivity.ProductDefineImageTarget(activity))
                }
        }
    }
}
