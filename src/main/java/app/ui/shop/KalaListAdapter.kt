/*
 * Shows a fixed list of Kala items, one row each, with the name on the first line and the code as
 * text on the second. The list is given at construction and read by index on each bind. Each row's
 * delete icon gets a KalaClickListener built with 3, this adapter and the row's Kala.
 */
package app.ui.shop

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R

class KalaListAdapter(private val kalas: List<Kala>, val onKalaClick: (Kala) -> Unit) :
    RecyclerView.Adapter<KalaListAdapter.KalaViewHolder>() {

    /**
     * Resolves the row's views once per holder, so binding does not repeat the lookups.
     */
    inner class KalaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.txt_line_one_view)
        val codeView = itemView.findViewById<TextView>(R.id.txt_line_two_view)
        val circleView = itemView.findViewById<ImageView>(R.id.txt_line_circle_img)
        val deleteView = itemView.findViewById<ImageView>(R.id.img_delete)
    }


    /**
     * The row count is the size of the list passed in, so positions run from 0 to size minus 1 and
     * index that list directly.
     */
    override fun getItemCount(): Int = kalas.size

    override fun onBindViewHolder(holder: KalaViewHolder, position: Int) {
        with(holder) {
            with(kalas[position]) {
                nameView.text = name
                codeView.text = code.toString()
                // The listener is rebuilt on each bind, so a recycled row reports the Kala it
                // shows now.
                deleteView.setOnClickListener(
                    KalaClickListener(3, this@KalaListAdapter, this)
                )
             
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KalaViewHolder {
        return KalaViewHolder(parent.inflate(R.layout.product_item, false))
    }
}
