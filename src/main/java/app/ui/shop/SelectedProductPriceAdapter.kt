/*
 * Paged list of product prices for choosing items. Each row shows an image, name, price in rial,
 * stock and unit. Count, unit and x views appear only while the product has a matching entry in
 * selectedProductPrices, found with ProductCodePredicate. Tapping a row goes through
 * ProductPriceClickListener, which calls onPriceSelect and then updateCountView. The dialpad icon
 * gets a ClickActionListener. Holders are ProductPriceViewHolder instances whose view fields are
 * assigned in onCreateViewHolder.
 */
package app.ui.shop

import app.state.BottomSheetState

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import com.google.android.material.textview.MaterialTextView
import androidx.paging.PagingDataAdapter
import java.text.DecimalFormat
import app.ui.shop.ProductPriceAdapter.ProductPriceViewHolder
import androidx.core.content.ContextCompat as ContextDrawables
import util.ByteArrayHelp

class SelectedProductPriceAdapter(
    private val selectedProductPrices: LiveData<out List<ProductPrice>>,
    bottomSheetState: BottomSheetState,
    val onPriceClick: (ProductPrice) -> Any?,
    val onPriceSelect: (ProductPrice) -> Any?
) : PagingDataAdapter<ProductPrice, RecyclerView.ViewHolder>(
    ProductPriceDiffCallback
) {

    /**
     * Shows the count of the first selected entry that matches price, formatted with up to three
     * decimals (4.0 shows as "4"), and reveals the unit and x views. With no match, all three
     * views are hidden. It throws if the LiveData has no value yet.
     */
    fun updateCountView(holder: ProductPriceViewHolder, price: ProductPrice) {
        // orElse(null) turns the Optional into a nullable value, so the ?.let branch runs on a
        // match and the run branch runs only when there is none.
        selectedProductPrices.value!!.stream().filter(ProductCodePredicate(price)).findFirst()
            .orElse(null)
            ?.let {
                val decimalFormat = DecimalFormat("#.###")
                holder.countView.text =
                    decimalFormat.format(it.count)
                holder.countView.visibility = View.VISIBLE
                holder.unitView.visibility = View.VISIBLE
                holder.xView.visibility = View.VISIBLE
            } ?: run {
            holder.countView.visibility = View.GONE
            holder.unitView.visibility = View.GONE
            holder.xView.visibility = View.GONE
        }
    }


    /**
     * The cast holds because onCreateViewHolder only ever returns ProductPriceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ProductPriceViewHolder) {
            val price = getItem(position)
            priceCurrencyView.text = ("ریال")

            // A null item or a missing thumbnail both end in the placeholder drawable, so a
            // recycled row never keeps an old image.
            price?.thumbnail?.let { thumbnail ->
                imageView.setImageBitmap(ByteArrayHelp.getInstance().getBitMap(thumbnail))
            } ?: imageView.setImageDrawable(
                ContextDrawables.getDrawable(itemView.context, R.drawable.product)
            )
            nameView.text = price?.name
            priceView.text = 
                NumberFormatter.getInstance().formatNumber(price?.price, true)
                
            // Throws if the paged item at this position is null, such as a placeholder. Items must
            // be loaded before they are bound.
            updateCountView(holder, price!!)
            itemView.setOnClickListener(ProductPriceClickListener(this@SelectedProductPriceAdapter, price, holder))
            val stockCount = price.count
            // A positive stock is shown in orange. A stock of 0.0 or less is shown in red.
            if (stockCount > 0.0)
                stockView.setTextColor(itemView.context.getColor(R.color.md_orange_700))
            else
                stockView.setTextColor(itemView.context.getColor(R.color.md_red_700))
            // This is the raw Double text, so 5.0 shows as "5.0", unlike the DecimalFormat used
            // for the count.
            stockView.text = price.count.toString()
            
            
            dialpadView.setOnClickListener(ClickActionListener(this@SelectedProductPriceAdapter, price, 0))
            unitView.text = price.unitName
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The return inside run leaves onCreateViewHolder directly, because run is inline.
        parent.inflate(
            R.layout.shop_factor_product_item,
            false
        ).run {
            // The view fields are filled right after construction. They must be set before any
            // bind reads them.
            return ProductPriceViewHolder(this).apply {
                imageView = findViewById(R.id.products_item_image)
                stockView = findViewById<MaterialTextView>(R.id.txt_product_stock)
                lin_product_stock = findViewById<LinearLayoutCompat>(R.id.lin_product_stock)

                lin = findViewById<LinearLayoutCompat>(R.id.products_item_lin)
                nameView = findViewById<MaterialTextView>(R.id.products_item_name_title_view)
                unitView = findViewById(R.id.products_item_unit_txt)
                xView = findViewById(R.id.product_item_x)
                dialpadView = findViewById<AppCompatImageView>(R.id.products_item_list_dialpad)
                findViewById<MaterialTextView>(R.id.shop_factor_item_divider_line)
                countView = findViewById(R.id.product_item_count_view)
                priceView = findViewById(R.id.products_item_price_view)
                priceCurrencyView = findViewById(R.id.products_item_currency_view)
            }

        }
    }
}
