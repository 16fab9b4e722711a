/*
 * Kind 3 passes data, as a Kala, to the source KalaListAdapter's onKalaClick; other kinds do
 * nothing.
 */
package app.ui.shop

import android.view.View
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

class KalaClickListener(val kind: Int, val source: Any, val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (source as KalaListAdapter).onKalaClick(data as Kala)
        }
    }
}
