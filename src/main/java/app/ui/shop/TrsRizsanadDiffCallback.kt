/*
 * Diff rule for treasury articles: two articles are treated as the same item, and as having the
 * same contents, exactly when their receipts are equal.
 */
package app.ui.shop

import androidx.recyclerview.widget.DiffUtil

import app.treasury.model.TreasuryArticle
object TrsRizsanadDiffCallback : DiffUtil.ItemCallback<TreasuryArticle>() {

    override fun areItemsTheSame(oldItem: TreasuryArticle, newItem: TreasuryArticle): Boolean {
        // Both checks compare only receipts, so an article that differs in anything else is still
        // reported as unchanged.
        return oldItem.receipt!! == newItem.receipt!!
    }

    override fun areContentsTheSame(oldItem: TreasuryArticle, newItem: TreasuryArticle): Boolean {
        return oldItem.receipt!! == newItem.receipt!!
    }

}
