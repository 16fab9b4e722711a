/*
 * Diff rule for Tax lists: salMali identifies an entry, and two entries have the same contents
 * when salMali and both percents are equal.
 */
package app.ui.shop

import androidx.recyclerview.widget.DiffUtil

import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

class TaxDiffCallback : DiffUtil.ItemCallback<Tax>() {

    override fun areItemsTheSame(oldItem: Tax, newItem: Tax): Boolean {
        return oldItem.salMali == newItem.salMali
    }

    override fun areContentsTheSame(oldItem: Tax, newItem: Tax): Boolean {

        // A change to either percent alone rebinds the row that shows the same salMali.
        return oldItem.salMali == newItem.salMali && oldItem.percentAvarez == newItem.percentAvarez && oldItem.percentMaliat == newItem.percentMaliat
    }

}
