/*
 * Gives PagerBinding's views role names for the PDF type dialog, so previous, done and next act as
 * close, confirm and preview, and setDialog binds the dialog as its view model.
 */
package app.invoicing.ui

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.PagerBinding
import com.google.android.material.button.MaterialButton

val PagerBinding.pager: ViewPager2 get() = viewPager
val PagerBinding.closeButton: MaterialButton get() = prevButton
val PagerBinding.confirmButton: MaterialButton get() = doneButton
val PagerBinding.previewButton: MaterialButton get() = nextButton

fun PagerBinding.setDialog(dialog: ChoosePdfTypeDialog) = setViewModel(dialog)
