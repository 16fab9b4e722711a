package app.ui.toolbar

import android.content.Intent
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineCashDeskActivity

/** The empty cash desk list's button: opens the form for a new cash desk. */
class ToolbarButtonAction(
    val kind: Int,
    val target: Any,
) : () -> Unit {
    override fun invoke() {
        val activity = target as CashDesksActivity
        activity.startActivity(Intent(activity, DefineCashDeskActivity::class.java))
    }
}
