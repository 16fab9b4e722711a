/*
 * Adapter over a caller-owned ArrayList of treasury articles that binds each one to an amount and
 * a description that depends on its type. The item count and the positions read the list directly,
 * so any change to it must be followed by the matching notify calls. Every row uses
 * rizsanad_item_new and a ProductPriceViewHolder.
 */
package app.ui.shop

import app.ui.binding.NumberFormatter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.treasury.model.TreasuryArticle
import com.cyridex.sefaro.R

import store.ui.ItemClickListener

import app.treasury.model.ArticleType
import app.model.OperationType
class RizsanadAdapter(
    private val items: ArrayList<TreasuryArticle>,
    private val type: OperationType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onDeleteClick: ((TreasuryArticle) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as ProductPriceViewHolder
        // The index lies in 0 until items.size, as reported by getItemCount.
        val item = items[i]
        // The amount is passed as text, and an article with no receipt gives "null".
        holder.amountView.text = NumberFormatter.getInstance().formatNumber(item.receipt?.mablagh.toString(), true)

        onDeleteClick?.let {
            holder.deleteView.visibility = View.VISIBLE
            holder.deleteView.setOnClickListener(ItemClickListener(it, item, 4))
        }
        // The description is set only for Receive and Pay: Cash clears it, Bank shows the bank
        // name, and Cheque shows the cheque number.
        when (type) {
            OperationType.Receive, OperationType.Pay -> {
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
