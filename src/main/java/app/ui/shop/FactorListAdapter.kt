/*
 * Binds a diffed list of Factor records into invoice_item rows through FactorViewHolder2. Each
 * bind fills in the number, customer, times and formatted total, and picks an icon and background
 * colour from the FactorType entry that matches the factor. A row tap goes to onShow. The three
 * callbacks are public so FactorListMenuClickListener can reach them, and a null onDelete hides
 * the delete icon.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.color.ColorHelper
import app.model.FactorType
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

class FactorListAdapter(
    private val context: Context,
    val onShow: (Factor) -> Unit,
    val onDelete: ((Factor) -> Unit)?,
    val onConvert: (Factor) -> Unit,

) : ListAdapter<Factor, FactorViewHolder2>(FactorDiffCallback) {

    override fun onBindViewHolder(holder: FactorViewHolder2, position: Int) {
        // The fall-down animation restarts on every bind, so rows animate again when they are
        // recycled during scrolling or rebound after a list update.
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.startAnimation(animation)
        val factor = getItem(position)
        with(holder) {
            factorNumberView.text = factor.code.toString()
            customerNameView.text = factor.nameTarafH
            listTemplateTimeView.text = factor.editTime
            timeView.text = factor.dateF
            // When parentState is set, it takes precedence over state. first throws
            // NoSuchElementException if no FactorType entry has the matching code, so every stored
            // code needs an entry.
            val item = if (factor.parentState != null) {
                FactorType.entries.asSequence().first { it.parentStateCode == factor.parentState }
            } else {
                FactorType.entries.asSequence().first { it.stateCode == factor.state }
            }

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

            // The total shown is v_SumMablagh as stored on the factor, with no recomputation.
            val formattedString = NumberFormatter.getInstance().formatNumber(factor.v_SumMablagh, true)
            priceView.text = formattedString

            holder.itemView.setOnClickListener {
                onShow(factor)
            }

            // Visibility is reset on every bind because a recycled holder keeps whatever the
            // previous row set.
            holder.deleteImage.isVisible = onDelete != null
            holder.deleteImage.setOnClickListener {
                onDelete?.invoke(factor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactorViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_item, parent, false)
        return FactorViewHolder2(view)
    }
}
