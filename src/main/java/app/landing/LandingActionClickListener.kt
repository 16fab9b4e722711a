/*
 * Handles clicks on the landing screen's action buttons, with the type fixed at construction
 * selecting the behavior. Type 0 opens NewInvoiceActivity. Any other type branches on the view
 * model's premium state, which is read at click time, to open SMS registration, start a purchase,
 * or only log.
 */
package app.landing

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.FactorType
import app.viewmodel.UiState
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import kotlinx.coroutines.launch

class LandingActionClickListener(private val activity: LandingActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            when (type) {
                0 -> {
                    startActivity(
                        Intent(
                            this, NewInvoiceActivity::class.java
                        ).apply {
                            // The extras are read at click time, so the date passed is whatever
                            // dateLiveData holds now, and it is null if nothing has been set yet.
                            putExtra("bottomSheetState", FactorType.SaleFactor.chooseFactor(activity))
                            putExtra("dateF", viewModel.dateLiveData.value)
                        }
                    )
                }
                else -> {
                    when (viewModel.premiumState.value) {
                        UiState.Loading -> startActivity(
                            Intent(
                                this, SmsRegistrationMainActivity::class.java
                            ).putExtra("trackingCode", true)
                        )
                        UiState.Failure -> {
                            // The loading flag is raised before the coroutine starts, and
                            // startPurchase clears it when it finishes. The coroutine runs in the
                            // activity's lifecycle scope, so it is cancelled if the activity is
                            // destroyed.
                            loading = true
                            lifecycleScope.launch {
                                startPurchase()
                            }
                        }
                        else -> {
                            Log.e(
                                "LandingActivity",
                                "PlanAction clicked! Though it supposed to be hidden when user has premium!"
                            )
                        }
                    }
                }
            }
        }
    }

}
