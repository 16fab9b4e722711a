package com.cyridex.gheyasintegrated.presentation.store

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.viewmodel.StoreSearchViewModel.ItemInOut

/**
 * Shows stock in/out rows as plain text lines and reports each tap as the row paired with its item
 * wrapped in ItemInOut.Item. update replaces all rows from a list of pages and then notifies each
 * listener added through x.
 */
class StoreSearchAdapter(
    private val onClick: (Pair<ItemInOut, ItemInOut.InOut>) -> Unit
) : RecyclerView.Adapter<StoreSearchAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var rows: List<ItemInOut.InOut> = listOf()
    private val listeners = mutableListOf<() -> Unit>()

    fun update(pages: List<List<ItemInOut.InOut>?>) {
        /**
         * Null pages count as empty, so pages [[a, b], null, [c]] give rows a, b, c.
         */
        rows = pages.flatMap { it.orEmpty() }
        notifyDataSetChanged()
        /**
         * Runs after the rebind request, in the order the listeners were added.
         */
        listeners.forEach { it() }
    }

    fun x(listener: () -> Unit) {
        listeners.add(listener)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The padding values are raw pixels.
        setPadding(24, 16, 24, 16)
    })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        // String concatenation prints any null field as "null".
        holder.text.text = row.i.name + "\n" + row.date + "  " + row.memo + "  " + row.amount + "  " + row.total
        // Filtered-out rows stay visible and tappable at half opacity.
        holder.text.alpha = if (row.filteredOut) 0.5f else 1f
        holder.text.setOnClickListener { onClick(Pair(ItemInOut.Item(row.i), row)) }
    }
}
