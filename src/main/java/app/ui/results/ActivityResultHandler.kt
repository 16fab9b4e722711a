package app.ui.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity

/** Result of editing the bank shown on the bank detail screen: the saved bank comes back under "bank". */
class ActivityResultHandler(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as BankDetailActivity
        if (result.resultCode == Activity.RESULT_OK) {
            val bank = result.data?.getSerializableExtra("bank")
            if (bank is BANK) activity.viewModel.bank.set(bank)
        }
    }
}
