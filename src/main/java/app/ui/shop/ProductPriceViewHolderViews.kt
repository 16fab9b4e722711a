/*
 * Gives four view fields of ProductPriceAdapter.ProductPriceViewHolder second names as extension
 * properties. Each alias reads and writes the same field, so assigning through an alias replaces
 * the holder's own view reference.
 */
package app.ui.shop

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.shop.ProductPriceAdapter.ProductPriceViewHolder
import com.google.android.material.textview.MaterialTextView

var ProductPriceViewHolder.imageView: ImageView
    get() = thumbnailView
    set(value) { thumbnailView = value }

var ProductPriceViewHolder.xView: MaterialTextView
    get() = timesView
    set(value) { timesView = value }

var ProductPriceViewHolder.dialpadView: AppCompatImageView
    get() = dialpadButton
    set(value) { dialpadButton = value }

var ProductPriceViewHolder.priceCurrencyView: MaterialTextView
    get() = currencyView
    set(value) { currencyView = value }
