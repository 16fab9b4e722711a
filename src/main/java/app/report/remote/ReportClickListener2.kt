/*
 * Builds a popup menu of actions for one factor when its row is clicked, and passes the chosen
 * item to FactorMenuClickListener with the same holder and factor.
 */
package app.report.remote

import android.view.View
import android.widget.PopupMenu
import app.ui.shop.FactorMenuClickListener
import app.ui.shop.FactorViewHolder
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

// Shows the factor's options popup menu
class ReportClickListener2(
    private val holder: FactorViewHolder,
    private val factor: Factor?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.context
        // The factor and the clicked view must both be non-null, or the `!!` checks throw before
        // the menu is built.
        val item = factor!!
        val menu = PopupMenu(context, v!!, 0, 0, R.style.popup_menu_style)
        // Only factors whose state equals 17 get the convert entry, and it is added before the
        // show and delete entries.
        if (item.state == 17) {
            menu.menu.add(context.getString(R.string.convert_to_factor))
        }
        for (title in arrayOf(context.getString(R.string.show), context.getString(R.string.delete))) {
            menu.menu.add(title)
        }
        menu.setOnMenuItemClickListener(FactorMenuClickListener(context, holder, item))
        menu.show()
    }
}
