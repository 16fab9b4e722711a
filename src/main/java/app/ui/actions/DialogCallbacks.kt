/*
 * Routes results for several screens through one class: kind selects the screen and the type that
 * target is cast to, invoke handles typed text and onActivityResult handles launcher results. Each
 * branch reads or writes that screen's view model or launcher directly, so kind and target must
 * form a matching pair, or the cast fails. In invoke, kind 1 selects the discount screen and any
 * other kind the product screen. In onActivityResult, kinds 0, 2 and 3 are fixed, and any other
 * kind means a category pick for the store filter.
 */
package app.ui.actions

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.ui.ValueCallback
import app.ui.binding.NumberFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import app.model.DiscountType
import app.helpers.parseDoubleLoose
import java.io.File

class DialogCallbacks(val kind: Int, val target: Any?) : ActivityResultCallback<Any?>,
    ValueCallback {
    override fun invoke(text: String?) {
        when (kind) {
            1 -> {
                val activity = target as ProductDiscountActivity
                // Text is ignored until the activity's discountApplied flag is set.
                if (!activity.discountApplied) return
                if (text.isNullOrBlank()) {
                    activity.viewModel.title.value = ""
                    return
                }
                // A typed amount switches the mode to price and then shows what is left after it.
                // A total of 1000 with text 300 gives 700, while text 1500 gives -500, which is
                // clamped to 0.
                activity.viewModel.discountType.value = DiscountType.Price
                val total = activity.viewModel.totalPrice.value!!.toDouble()
                val difference = total - parseDoubleLoose(text)
                val remaining = if (difference < 0.0) 0.0 else difference
                activity.viewModel.title.value = NumberFormatter.getInstance().format(remaining, true)
            }
            else -> {
                val product = (target as ProductDefineActivity).viewModel.productLiveData.value
                if (product != null) {
                    product.eshopPrice = (target as ProductDefineActivity).parsePrice(text!!)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val granted = result as Boolean
                if (granted) {
                    // Photo is written to a temporary file in the cache directory
                    val activity = target as CharacterDefineActivity
                    val tempImage = File.createTempFile("temp_file", ".jpeg", activity.cacheDir)
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", tempImage)
                    // The URI is stored on the activity before the launch, so it is already set by
                    // the time the launcher reports back.
                    activity.imageUri = uri
                    activity.pickDocumentLauncher.launch(uri, null)
                }
            }
            2 -> {
                val viewModel = (target as ShopDefinitionsFragment).viewModel
                // The result itself is ignored, and the category list is simply reloaded from the
                // repository.
                viewModel.categories.value = viewModel.repository.selectList(Kala_Category::class.java, null, "", null)
            }
            3 -> {
                val uri = result as Uri?
                if (uri != null) {
                    val activity = target as FactorSettingsActivity
                    // A null URI leaves the logo as it is. Otherwise the image is requested at 800
                    // by 800 without disk caching and handed to the retry target.
                    Glide.with(activity).asBitmap()
                        .load(uri)
                        .apply(RequestOptions().override(800, 800))
                        .apply(RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                        .into(FactorSettingsActivity.LogoRetryTarget(activity))
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = target as StoreFilterActivity
                    val filterLiveData = activity.viewModel.filter
                    // A new filter is built by copy with only categories replaced. A missing extra
                    // sets them to null, and a null filter stays null.
                    filterLiveData.value = activity.viewModel.filter.value?.copy(
                        categories = activityResult.data?.getIntArrayExtra("selectedCategories")
                    )
                }
            }
        }
    }
}
