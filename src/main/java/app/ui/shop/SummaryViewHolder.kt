/*
 * Caches the title, count, unit, ppu, sum and circle image views of one summary row, found once at
 * creation so binding code can set them directly.
 */
package app.ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.title)
    val countView: TextView = view.findViewById(R.id.count)
    val unitView: TextView = view.findViewById(R.id.unit)
    val ppuView: TextView = view.findViewById(R.id.ppu)
    val sumView: TextView = view.findViewById(R.id.sum)
    val circleImageView: ImageView = view.findViewById(R.id.txt_line_circle_img)
}
