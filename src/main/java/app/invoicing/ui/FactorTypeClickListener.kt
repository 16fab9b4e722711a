/*
 * Handles a choice in a list dialog, and kind decides what target is and what the chosen index
 * does. Kinds 0 and 3 set a chart view model's factor type, kind 1 starts picking an image or asks
 * for camera permission, and kind 2 opens the article screen for an operation type. Any other kind
 * does nothing.
 */
package app.invoicing.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import app.model.FactorType
import app.model.OperationType
import app.report.ChartFragment
import app.report.ChartFragment2
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment

class FactorTypeClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = target as ChartFragment
                // which indexes FactorType in declaration order, so item 3 selects SaleRefund; the
                // dialog's list must keep that order.
                fragment.viewModel.selectedType.value = FactorType.entries[which]
            }
            1 -> {
                val activity = target as StoreEditActivity
                when (which) {
                    0 -> activity.pickImageLauncher.launch("image/*")
                    // Items other than 0 and 1 do nothing.
                    1 -> activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            2 -> {
                val fragment = target as TreasuryManagerFragment
                val intent = Intent(fragment.requireContext(), TreasuryAddArticleActivity::class.java)
                // which indexes OperationType the same way, so item 0 sends Receive and item 1
                // sends Pay under the "noeAmaliyat" key.
                intent.putExtra("noeAmaliyat", OperationType.entries[which])
                fragment.startActivity(intent)
            }
            3 -> {
                val fragment = target as ChartFragment2
                fragment.viewModel.saleType.value = FactorType.entries[which]
            }
        }
    }
}
