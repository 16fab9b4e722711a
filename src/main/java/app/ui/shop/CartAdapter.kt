/*
 * Shows the cart as a diffed list of ProductPrice rows, each with name, count, unit, unit price,
 * discount and a line total of price times count minus discount. Rows are matched and rebound
 * through ProductPriceDiffCallback when a new list is submitted. The more button sends the bound
 * item to onPriceClick through CartItemClickListener. The delete button is wired to
 * ItemClickListener with the code 3. Each row shows the item's decoded thumbnail, or a stock
 * product drawable when there is none.
 */
package app.ui.shop

import app.state.BottomSheetState

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import store.ui.ItemClickListener
import util.ByteArrayHelp
import java.text.DecimalFormat

class CartAdapter(
    bottomSheetState: BottomSheetState,
    val onPriceClick: (ProductPrice) -> Any?,
    val onDeleteClick: (ProductPrice) -> Any?
) : ListAdapter<ProductPrice, CartAdapter.CartViewHolder>(
    ProductPriceDiffCallback
) {

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            with(item) {
                titleView.text = name

                // Keeps at most three decimals and drops trailing zeros: 3.0 shows as "3", 2.5 as
                // "2.5" and 1.23456 as "1.235".
                countView.text = DecimalFormat("#.###").format(count)
                unitView.text = unitName
                // The discount and its minus sign are hidden together only when the discount is
                // exactly 0.0. The discount text is still set while the view is hidden.
                discountView.visibility = if (discount == 0.0) View.GONE else View.VISIBLE
                minusView.visibility = if (discount == 0.0) View.GONE else View.VISIBLE
                discountView.text = 
                    NumberFormatter.getInstance().formatNumber(discount, true)
                    
                priceView.text = 
                    NumberFormatter.getInstance().formatNumber(price, true)
                    
                // Worked example: a price of 1000, a count of 2.5 and a discount of 300 give 2200.
                // That number is formatted and placed into the rial_ph string resource.
                val totalPrice = ((price * count) - discount).run {
                    holder.itemView.context.getString(
                        R.string.rial_ph,
                        NumberFormatter.getInstance().formatNumber(this, true)
                    )
                }
                totalPriceView.text = (totalPrice)
                // Listeners are set again on every bind because holders are recycled. Each one
                // captures the item bound now, so a click reports this row's item and not an
                // earlier one.
                moreButton.setOnClickListener(CartItemClickListener(this@CartAdapter, item))
                deleteButton.setOnClickListener(ItemClickListener(this@CartAdapter, item, 3))
                
                
                // Both branches set an image, so a recycled row never keeps the previous item's
                // picture. The fallback runs only when thumbnail is null, because apply returns
                // its non-null receiver.
                thumbnail?.apply {
                    productImage.setImageBitmap(
                        ByteArrayHelp.getInstance().getBitMap(this)
                    )
                } ?: productImage.setImageResource(R.drawable.product)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartViewHolder {
        return CartViewHolder(
            parent.inflate(
                R.layout.cart_item,
                false
            )
        )
    }


    /**
     * Looks up every child view once, when the holder is created, so each bind only assigns
     * values.
     */
    class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: MaterialTextView = itemView.findViewById(R.id.shop_item_title_txt)
        val countView: MaterialTextView = itemView.findViewById(R.id.shop_item_count_txt)
        val unitView: MaterialTextView = itemView.findViewById(R.id.shop_item_unit_txt)
        val priceView: MaterialTextView = itemView.findViewById(R.id.shop_item_price_txt)
        val totalPriceView: MaterialTextView = itemView.findViewById(R.id.total_price)
        val discountView: MaterialTextView = itemView.findViewById(R.id.discount)
        val minusView: MaterialTextView = itemView.findViewById(R.id.minus)
        val moreButton: MaterialButton = itemView.findViewById(R.id.shop_item_more_img)
        val deleteButton: MaterialButton = itemView.findViewById(R.id.shop_item_delete_img)
        val productImage: ShapeableImageView = itemView.findViewById(R.id.shop_item_product_image_imageview)
    }
}
