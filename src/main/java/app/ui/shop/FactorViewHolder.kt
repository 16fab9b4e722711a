/*
 * Holds the view references for one factor row: number, customer, image, price, time and a delete
 * button, all looked up once when the holder is built.
 */
package app.ui.shop

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.cyridex.sefaro.R

class FactorViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val factorNumberView: TextView = view.findViewById(R.id.txt_factor_number)
    val customerNameView: TextView = view.findViewById(R.id.txt_customer_name)
    /**
     * The img_factor view must be an AppCompatImageView or a subclass of it, or this assignment
     * fails when the holder is constructed.
     */
    val factorImage: AppCompatImageView = view.findViewById(R.id.img_factor)
    val priceView: TextView = view.findViewById(R.id.txt_price)
    val timeView: TextView = view.findViewById(R.id.txt_time)
    val deleteButton: View = view.findViewById(R.id.img_delete)

}
