/*
 * Renders ProductPrice lines as summary rows, each showing a name, a thumbnail or fallback image,
 * a count with its unit, a unit price and a line total. The ListAdapter diffs submitted lists with
 * the callback the caller passes in. Every row is built from double_line_item and bound through a
 * SummaryViewHolder.
 */
package app.ui.shop

import app.ui.binding.NumberFormatter

import util.ByteArrayHelp

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R

import java.text.DecimalFormat

class FactorInfoAdapter(diffCallback: DiffUtil.ItemCallback<ProductPrice>) :
    ListAdapter<ProductPrice, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a SummaryViewHolder.
        holder as SummaryViewHolder
        val item = getItem(position)
        holder.titleView.text = item.name

        // With no thumbnail the product drawable is shown.
        if (item.thumbnail != null) {
            holder.circleImageView.setImageBitmap(ByteArrayHelp.getInstance().getBitMap(item.thumbnail))
        } else {
            holder.circleImageView.setImageResource(R.drawable.product)
        }
        // Shows at most one decimal digit and no forced zeros: 3.0 shows as "3" and 1.46 as "1.5",
        // while larger counts such as 123.4 keep all their integer digits.
        holder.countView.text = DecimalFormat("##.#").format(item.count)
        holder.unitView.text = item.unitName
        // A missing price counts as zero, so both the unit price and the total show zero.
        val ppu = item.price ?: 0.0
        holder.ppuView.text = NumberFormatter.getInstance().formatNumber(ppu, true)
        // The total is the unit price times the count, for example 1500 × 2.5 = 3750, and is
        // formatted before it is placed into rial_ph.
        holder.sumView.text = holder.itemView.context.getString(
            R.string.rial_ph, NumberFormatter.getInstance().formatNumber(ppu * item.count, true)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.double_line_item, parent, false)
        return SummaryViewHolder(view)
    }
}
