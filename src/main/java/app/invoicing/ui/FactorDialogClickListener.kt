/*
 * Handles a dialog choice in one of two modes picked by action, casting host to the fragment type
 * that mode expects.
 */
package app.invoicing.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import app.model.OperationType
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import java.io.Serializable

class FactorDialogClickListener(private val action: Int, private val host: Fragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which indexes OperationType.items; that entry and the activity's current taraf value go
        // to TreasuryAddArticleActivity as extras.
        if (action == 0) {
            val detailFragment = host as FactorDetailFragment
            val intent = Intent(detailFragment.requireContext(), TreasuryAddArticleActivity::class.java)
            intent.putExtra("noeAmaliyat", OperationType.items[which] as Serializable)
            intent.putExtra("tarafH", detailFragment.activity.viewModel.taraf.value)
            detailFragment.startActivity(intent)
        } else {
            dialog!!.dismiss()
            (host as FactorRegisterFragment).requireActivity().finish()
        }
    }
}
