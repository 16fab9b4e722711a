/*
 * Binds a fixed list of refund Factor records into invoice_item rows. Unlike FactorListAdapter,
 * each bind recomputes the shown amount from the RizFactor lines in the database whose Factor_No
 * and SalMali match the factor. Taxes from TaxCalculator are added and line discounts are
 * subtracted. The bind also writes the line sum back into the Factor, and the public callbacks
 * serve RefundFactorMenuClickListener.
 */
package app.ui.shop

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorHelper
import app.database.DatabaseHelper
import app.model.FactorType
import app.ui.TaxCalculator
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity
import com.cyridex.sefaro.R

class RefundFactorAdapter(
    context: RefundFactorListActivity,
    private val invoices: List<Factor>,
    val onShow: (Factor) -> Unit,
    val onDelete: (Factor) -> Unit,
    val onConvert: (Factor) -> Unit,
) : RecyclerView.Adapter<FactorViewHolder2>() {

    private val context: Context = context

    override fun getItemCount(): Int {
        return invoices.size
    }

    override fun onBindViewHolder(holder: FactorViewHolder2, position: Int) {
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.startAnimation(animation)
        val factor = invoices[position]
        with(holder) {
            factorNumberView.text = factor.code.toString()
            customerNameView.text = factor.nameTarafH
            listTemplateTimeView.text = factor.editTime
            timeView.text = factor.dateF
            // The type comes from state alone, and parentState is not consulted. first throws if
            // no FactorType has that stateCode.
            val item = FactorType.values().asSequence().first { it.stateCode == factor.state }
            val drawable = ContextCompat.getDrawable(
                context,
                item.iconRes,
            )
            factorImage.setImageDrawable(drawable)

            ColorHelper.getInstance()
            val background = imageBackground.background
            background.setColorFilter(
                imageBackground.context.resources.getColor(item.colorRes),
                PorterDuff.Mode.SRC_ATOP,
            )
            imageBackground.background = background

            factorImage.setPadding(16, 16, 16, 16)
            factorImage.imageTintList = ColorStateList.valueOf(-0xb8b8b9)

            val databaseHelper = DatabaseHelper.getInstance(context)
            // The filter matches Factor_No to the factor's code and SalMali to its salMali. This
            // query runs on every bind, including rebinds during scrolling.
            val allRizListFactor = databaseHelper.selectList(
                RizFactor::class.java,
                null,
                "Factor_No=${factor.code} AND SalMali=${factor.salMali}",
                null,
            )

            // Adds up sumMablagh over the matching lines; with no lines, the sum stays 0.0.
            var sumRiz = 0.0
            allRizListFactor.forEach {
                sumRiz += it.sumMablagh
            }
            var takhfifRiz = 0.0
            val rizTakhfifList = databaseHelper.selectList(
                RizFactor::class.java,
                null,
                "Factor_No=${factor.code} AND SalMali=${factor.salMali}",
                null,
            )
            rizTakhfifList.forEach { takhfifRiz += it.takhfif_Riz }

            // Example: lines summing to 1000 with discounts of 100 and tax results of 50 and 20
            // give 1000 - 100 + 70 = 970.0. Both tax calls receive the same lines and differ only
            // in the flag.
            val mustPay =
                sumRiz - takhfifRiz + (TaxCalculator.calculateTax(allRizListFactor, true) + TaxCalculator.calculateTax(allRizListFactor, false))
            // The Double is passed in its string form, for example "970.0".
            val formattedString = NumberFormatter.getInstance().formatNumber("$mustPay", true)
            priceView.text = formattedString

            // This changes the Factor in the list itself. v_SumMablagh gets the sum before
            // discount and tax, truncated toward zero, so 999.7 becomes 999, and the object later
            // passed to onShow carries that value.
            factor.v_SumMablagh = sumRiz.toLong()

            holder.itemView.setOnClickListener {
                onShow(factor)
            }

            // onDelete is non-null here, so the delete icon is wired on every row.
            holder.deleteImage.setOnClickListener {
                onDelete(factor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactorViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_item, parent, false)
        return FactorViewHolder2(view)
    }
}
