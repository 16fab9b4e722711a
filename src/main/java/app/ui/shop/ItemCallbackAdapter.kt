/*
 * Shows treasury articles as amount rows with a description that depends on the article type, and
 * diffs submitted lists through TrsRizsanadDiffCallback. Every row is built from rizsanad_item_new
 * into a ProductPriceViewHolder. When onItemClick is given, each row's delete icon is revealed and
 * wired to it with that row's article.
 */
package app.ui.shop

import app.ui.binding.NumberFormatter

import store.ui.ItemClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.treasury.model.TreasuryArticle
import com.cyridex.sefaro.R

import app.treasury.model.ArticleType
import app.model.OperationType
class ItemCallbackAdapter(
    private val type: OperationType,
    val onItemClick: ((TreasuryArticle) -> Unit)?
) : ListAdapter<TreasuryArticle, RecyclerView.ViewHolder>(TrsRizsanadDiffCallback) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as ProductPriceViewHolder
        val item = getItem(i)
        // The amount reaches the formatter as text, and an article with no receipt gives the text
        // "null".
        holder.amountView.text =
            NumberFormatter.getInstance().formatNumber(item.receipt?.mablagh.toString(), true)

        // With no listener the icon keeps the visibility set in the layout. With a listener it is
        // shown and bound to this row's article.
        onItemClick?.let { listener ->
            holder.deleteView.visibility = View.VISIBLE
            holder.deleteView.setOnClickListener(ItemClickListener(listener, item, 4))
        }
        // The description is set only for Receive and Pay.
        when (type) {
            OperationType.Receive, OperationType.Pay -> {
                // Cash clears the text. A Bank article with no bank gives null, and a cheque
                // number is shown through toString.
                holder.descriptionView.text = when (item.type) {
                    ArticleType.Cash -> ""
                    ArticleType.Bank -> item.bank?.name

                    ArticleType.Cheque -> item.cheque?.chequeNo.toString()
                    ArticleType.Remit -> TODO()
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.rizsanad_item_new, parent, false)
        return ProductPriceViewHolder(view)
    }


}
