/*
 * Holds the views of one two-line definition row so that binding code can set the name, the code
 * and the menu without repeating the lookups.
 */
package app.ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyridex.sefaro.R

class DefineItemViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    val nameView: TextView = view.findViewById(R.id.txt_name)
    val codeView: TextView = view.findViewById(R.id.txt_code)
    val moreButton: ImageView = view.findViewById(R.id.img_more)
    /**
     * TaxListConsumer hides this container on every row it binds.
     */
    val iconContainer: View = view.findViewById(R.id.lin_icon)

}
