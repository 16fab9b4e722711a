package app.ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyridex.sefaro.R

/**
 * Each id must exist in the inflated layout, or construction fails on the null lookup.
 */
class ProductPriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val amountView: TextView = view.findViewById(R.id.amount)
    val descriptionView: TextView = view.findViewById(R.id.description)
    val deleteView: ImageView = view.findViewById(R.id.delete)
}
