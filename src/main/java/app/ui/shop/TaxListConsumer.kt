/*
 * ListAdapter that shows Tax entries in the two-line definition row, diffed by TaxDiffCallback.
 * Each row shows a fixed prefix plus salMali as its name, and the summed percents as its code.
 * Both the row and its more button get click listeners that receive this adapter and the item.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.sefaro.R

import store.ui.ProductMenuClickListener

import app.report.remote.ReportClickListener

class TaxListConsumer(
    val onEditClick: (Tax) -> Unit,
    val onDeleteClick: (Tax) -> Unit
) : ListAdapter<Tax, RecyclerView.ViewHolder>(TaxDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as DefineItemViewHolder
        // The icon container is hidden on every bind, so recycled rows never show it.
        holder.iconContainer.visibility = View.GONE

        val item = getItem(i)

        // The two percents are added exactly and shown without trailing zeros, e.g. 6 and 3 give "9%".
        val tax = (item.percentAvarez.toString().toBigDecimal() + item.percentMaliat.toString().toBigDecimal())
            .stripTrailingZeros().toPlainString() + "%"
        // The name is a fixed text prefix followed by salMali.
        val nameText = "سال مالی " + item.salMali

        holder.nameView.text = nameText
        holder.codeView.text = tax
        // The row click and the more button both pass this adapter and the bound Tax item to their
        // listeners.
        holder.itemView.setOnClickListener(ReportClickListener(1, this, item))
        holder.moreButton.setOnClickListener(
            ProductMenuClickListener(
                holder, this, item, 1
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.define_item_two_lines, parent, false)
        return DefineItemViewHolder(view)
    }
}
