/*
 * Serves as an activity-result callback, a module item click listener and a Play services task
 * completion listener. kind picks the onActivityResult branch, and owner is cast to the screen
 * that branch updates. Kind 0 reloads TarafH rows into CharactersActivity, 1 navigates
 * AddToCartFragment on a true result, 2 sets the selected TarafH on FactorRegisterFragment, and
 * any other kind appends a returned TreasuryArticle to MultipleTypeBalanceFragment.
 */
package app.ui.actions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.location.LocationManager
import android.view.View
import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.ModuleListAdapter as FullModuleListAdapter
import com.example.fullmodulelist.ModuleClickListener as OnItemClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.CharactersActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.sefaro.R
import com.google.android.gms.tasks.Task
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import app.treasury.model.TreasuryArticle
import java.util.concurrent.ScheduledFuture

class ResultCallback(val kind: Int, val owner: Any) :
    ActivityResultCallback<Any?>,
    OnItemClickListener,
    com.google.android.gms.tasks.OnCompleteListener<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult
                val viewModel = (owner as CharactersActivity).viewModel
                // The list is reloaded whatever the result code, so canceled edits also refresh
                // it.
                val result2 = viewModel.bll.selectList(TarafH::class.java, null, null, "Name")
                viewModel.getTarafhList().value = result2
            }
            1 -> {
                val isFound = result as Boolean
                if (isFound) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(owner as AddToCartFragment).navigate(R.id.action_add_to_cart_to_select_barcode, null, null, null)
                }
            }
            2 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val tarafHLiveData = (owner as FactorRegisterFragment).viewModel.tarafH
                    // Runs only on RESULT_OK. setValue needs the main thread, which is where
                    // activity results are delivered.
                    val selectedTarafH = result.data?.getSerializableExtra("tarafH") as TarafH
                    tarafHLiveData.setValue(selectedTarafH)
                }
            }
            else -> { // 3
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing "data" extra is skipped. Otherwise the article is added to the
                    // existing list, and that same list is set again so observers fire. The
                    // recycler is then made visible and fully refreshed. The articles LiveData
                    // must already hold a list.
                    result.data?.getSerializableExtra("data")?.let { treasuryArticle ->
                        val owner = owner as MultipleTypeBalanceFragment
                        owner.viewModel.articles.apply {
                            val currentList = value!!
                            currentList.add(treasuryArticle as TreasuryArticle)
                            setValue(currentList)
                        }
                        owner.binding.recyclerPos.run {
                            visibility = View.VISIBLE
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int, model: FullModuleItemListModel) {
        owner as FullModuleListAdapter
        throw NullPointerException()
    }

    /**
     * When the task completes, whether it succeeded or not, the owner future is canceled without
     * interrupting a run already in progress.
     */
    override fun onComplete(task: Task<Any?>) {
        (owner as ScheduledFuture<*>).cancel(false)
    }
}
