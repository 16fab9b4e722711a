/*
 * Handles two inputs for ProductDefineActivity. A price string is parsed by the activity into the
 * current kala's buyPrice. A true boolean result loads the image at the activity's imageUri. The
 * image bytes are read whole and passed through Glide into ProductDefineThumbnailTarget, resized
 * to fit 800 by 800 with disk caching turned off.
 */
package store.ui

import androidx.activity.result.ActivityResultCallback
import app.ui.ValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity

class ProductDefineInputCallbacks(
    val activity: ProductDefineActivity
) : ValueCallback, ActivityResultCallback<Boolean> {
    override fun invoke(value: String?) {
        // When no kala is loaded, the whole assignment is skipped, parse included. Otherwise value
        // must be non-null.
        activity.viewModel.kala.value?.buyPrice =
            activity.parsePrice(value!!)
    }

    override fun onActivityResult(result: Boolean) {
        // A false result leaves the image untouched. On true, imageUri must already be set.
        if (result) {
            activity.contentResolver.openInputStream(activity.imageUri!!)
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
                        ).into(
                            ProductDefineActivity.ProductDefineThumbnailTarget(
                                activity
                            )
                        )
                }
        }
    }
}
