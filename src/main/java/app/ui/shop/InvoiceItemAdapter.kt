/*
 * Binds each RizFactor line into a double_line_item row showing its name, quantity, unit, unit
 * price and total, with a null quantity or amount shown as zero.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.sefaro.R
import java.text.DecimalFormat

class InvoiceItemAdapter(private val items: List<RizFactor>) : RecyclerView.Adapter<SummaryViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.kalaName
        // At most one decimal digit is shown: 12.0 shows as 12 and 1.5 as 1.5.
        holder.countView.text = DecimalFormat("##.#").format(item.qty ?: 0.0)
        holder.unitView.text = item.unitName
        holder.ppuView.text = NumberFormatter.getInstance().formatNumber(item.fi ?: 0.0, true)
        // The total goes into the rial_ph string's placeholder after NumberFormatter formats it.
        holder.sumView.text = holder.itemView.context.getString(
            R.string.rial_ph, NumberFormatter.getInstance().formatNumber(item.sumMablagh ?: 0.0, true)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.double_line_item, parent, false)
        return SummaryViewHolder(view)
    }
}
