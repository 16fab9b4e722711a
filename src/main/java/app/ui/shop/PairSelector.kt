/*
 * Feeds PairItem rows into SettingsAdapter's item holder and the settings_item layout, and routes
 * each tap through AdapterItemClickListener.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

/**
 * Rows of title, description and icon; a tap reports the row's title and description.
 */
class PairSelector(
    @JvmField val items: List<PairItem<String, String, Int>>,
    @JvmField val onPairSelected: (Pair<Any?, Any?>) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsAdapter.ItemViewHolder =
        SettingsAdapter.ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.settings_item, parent, false)
        )

    override fun onBindViewHolder(holder: SettingsAdapter.ItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.first
        holder.infoView.text = item.second
        // third is a drawable resource id.
        holder.iconView.setImageResource(item.third)
        // The listener carries this adapter, the bound position and kind 0. It is replaced on each
        // bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(AdapterItemClickListener(this, position, 0))
    }
}
