/*
 * Forwards a product group row click to onClick only when kind is 0; any other kind ignores it.
 */
package store.ui

import android.view.View
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp

class GroupItemClickListener(
    val onClick: (Kala_Grp) -> Unit,
    val item: Kala_Grp,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> onClick(item)
        }
    }
}
