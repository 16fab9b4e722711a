/*
 * Holds the image, title, account number, credit card number and more-button views of one bank
 * row. Each is found by id once, when the holder is created, so BankListAdapter's bind step only
 * assigns their contents.
 */
package app.treasury.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton

class BankViewHolder(view: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val image: ImageView =
        view.findViewById(R.id.image)

    val title: TextView =
        view.findViewById(R.id.title)

    val accountNumber: TextView =
        view.findViewById(R.id.account_number)

    val creditCardNumber: TextView =
        view.findViewById(R.id.credit_card_number)

    val moreButton: MaterialButton =
        view.findViewById(R.id.more)
}
