/*
 * One object answers both activity results and list selections, and caseIndex chooses the branch
 * in each method independently. onActivityResult handles a character-creation result, a boolean
 * result that opens barcode selection, and the settings screen's result. onItemSelected handles a
 * backup file pick and a module pick on the product screen. Because both methods share one index,
 * an index meant for results falls to the else branch of onItemSelected, and an index meant for
 * selections does the same in onActivityResult.
 */
package app.ui.actions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.fullmodulelist.FullModuleObject
import com.example.fullmodulelist.OnModuleSelectedListener
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ItemCallback
import settings.SettingsResultTask

/**
 * Shared result and selection callback; [caseIndex] picks the screen it serves.
 */
class ResultDispatcher(
    private val caseIndex: Int,
    private val target: Any
) : ActivityResultCallback<Any?>, ItemCallback<Any?>, OnModuleSelectedListener {

    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                val activityResult = result as ActivityResult
                // Only an OK result that carries data passes its id to onNewCharacterCreated; a
                // missing tarafHId extra arrives as 0.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val tarafHId = data.getLongExtra("tarafHId", 0L)
                        val activity = target as ChooseCharacterActivity
                        activity.onNewCharacterCreated(tarafHId)
                    }
                }
            }

            // A true result navigates from the register screen to barcode selection; false does
            // nothing.
            1 -> if (result as Boolean) {
                (target as FactorRegisterFragment).findNavController()
                    .navigate(R.id.action_register_to_select_barcode, null, null, null)
            }

            else -> {
                val activityResult = result as ActivityResult
                val activity = target as SettingsActivity
                // The activity records whether the result was OK, and only an OK result starts
                // SettingsResultTask in its lifecycleScope.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.setResultOk(true)
                    activity.lifecycleScope.launch(block = SettingsResultTask(activity, null))
                } else {
                    activity.setResultOk(false)
                }
            }
        }
    }

    override fun onItemSelected(item: Any?) {
        when (caseIndex) {
            2 -> (target as BackupManagement).selectCloudFile((item as CloudFile).idName)

            else -> {
                val module = item as FullModuleObject
                val activity = target as ProductDefineActivity
                val product = activity.viewModel.product
                // The current product is edited in place and posted back, so observers are
                // notified later on the main thread, and a null product posts null. Module code 1
                // sets both flags false; any other code, such as 3, sets both true.
                product.postValue(activity.viewModel.product.value?.apply {
                    setMashmol_Maleyat(module.code != 1)
                    setMashmol_Avarez(module.code != 1)
                })
            }
        }
    }
}
