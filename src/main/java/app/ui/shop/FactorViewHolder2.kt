/*
 * Caches the views of one invoice_item row, found once when the holder is created.
 * FactorListAdapter and RefundFactorAdapter then set them on every bind without repeating
 * findViewById. Each id must exist in the inflated layout, or the non-null property check fails
 * during construction.
 */
package app.ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

class FactorViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    val factorNumberView: TextView = view.findViewById(R.id.txt_factor_number)
    val customerNameView: TextView = view.findViewById(R.id.txt_customer_name)
    val priceView: TextView = view.findViewById(R.id.txt_price)
    private val priceCurrencyView: TextView = view.findViewById(R.id.txt_price_currency)
    val listTemplateTimeView: TextView = view.findViewById(R.id.activity_main_list_template_txt_time)
    val timeView: TextView = view.findViewById(R.id.txt_time)
    val factorImage: ImageView = view.findViewById(R.id.img_factor)
    val imageBackground: LinearLayout = view.findViewById(R.id.lin_img_background)
    val deleteImage: ImageView = view.findViewById(R.id.img_delete)
}
