/*
 * Keeps the name and more-button views of one cash desk row, found by id when the holder is
 * created.
 */
package app.treasury.ui

import android.view.View
import android.widget.TextView
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton

class CashDeskViewHolder(view: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    val name: TextView =
        view.findViewById(R.id.name)

    init {
        // The date view is looked up but not kept
        val date: TextView =
            view.findViewById(R.id.date)
    }

    val moreButton: MaterialButton =
        view.findViewById(R.id.more)
}
