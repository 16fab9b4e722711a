/*
 * MultiActionClickListener runs one of five click actions chosen by kind and casts source and data
 * to the types that kind expects. The actions open a notice link, forward a list item to an
 * adapter callback or open the category editor. Any other kind hides a help component and passes
 * the click on.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.category.adapter.ProductCategoryAdapter
import app.ui.actions.CharacterListAdapter
import app.treasury.ui.CashDeskListAdapter
import com.cyridex.gheyasintegrated.component.HelpComponent
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.Notice
import com.cyridex.gheyasintegrated.presentation.NoticeActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity

class MultiActionClickListener(val kind: Int, val source: Any, val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val notice = source as Notice
                val activity = data as NoticeActivity
                // The link is optional, and the notice screen finishes and leaves the task list
                // either way.
                if (notice.WebLink != null) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notice.WebLink!!)))
                }
                activity.finishAndRemoveTask()
            }
            1 -> {
                val listAdapter = source as CharacterListAdapter
                listAdapter.onShowClick.invoke(data as TarafH)
            }
            2 -> {
                val holder = source as ProductCategoryAdapter.ViewHolder
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context,
                        DefineProductCategoryActivity::class.java
                    ).apply {
                        // The this@ label is needed because, inside apply, data would resolve to
                        // the Intent's own data Uri rather than to this listener's field.
                        putExtra("categoryId", (this@MultiActionClickListener.data as Kala_Category).getCode().toInt())
                    }
                )
            }
            3 -> {
                val adapter = source as CashDeskListAdapter
                adapter.onItemClick.invoke(data as Khz_Sandogh)
            }
            else -> {
                val view1 = source as HelpComponent
                // The help component is hidden first, and then the same clicked view is handed to
                // the wrapped listener.
                view1.visibility = View.GONE
                (data as View.OnClickListener).onClick(view)
            }
        }
    }
}
