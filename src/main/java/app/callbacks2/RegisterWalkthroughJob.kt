/*
 * Shows a one-time guided tour of the invoice register screen with TapTargetView. run waits 100 ms
 * and returns at once if the preference flag is already true. Otherwise it waits for the
 * fragment's next pre-draw so the views have measured sizes, builds four tap targets and starts
 * them as one sequence. WalkthroughListener, attached to that sequence, scrolls the form after the
 * target with id 2 and sets the same flag when the sequence finishes. That stops every later run,
 * and cancelling sets nothing.
 */
package app.callbacks2

import android.graphics.Typeface
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import kotlinx.coroutines.delay
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import java.util.Collections

class RegisterWalkthroughJob(private val fragment: FactorRegisterFragment) {
    suspend fun run() {
        delay(100)
        with(fragment) {
            // The flag defaults to false, so the tour shows until
            // WalkthroughListener.onSequenceFinish stores true under this same key.
            if (viewModel.pref.prefs.getBoolean("register-invoice-walkthrough", false))
                return
            // The block runs once, just before root's next draw, when card heights are known; read
            // earlier, the heights used for targetRadius could be 0.
            androidx.core.view.OneShotPreDrawListener.add(binding.root, {
                hideKeyboard()
                val cardOnePosition = IntArray(2)
                binding.cardOne.getLocationOnScreen(cardOnePosition)
                val tab1 = TapTarget.forView(binding.cardTwo, "مشخصات طرف حسابت رو وارد کن.").apply {
                    // WalkthroughListener looks for id 2 only, so this id has no effect there.
                    id(1)
                    drawShadow(false)
                    textTypeface(Typeface.createFromAsset(requireContext().assets, "abra_regular.ttf"))
                    // cancelable(false) keeps a tap outside the circle from cancelling this step,
                    // and a cancelled tour would never set the flag.
                    cancelable(false)
                    // Pixel height over density gives dp, minus 40: a 300 px card at density 2.0
                    // gives 150 - 40 = 110.
                    targetRadius((binding.cardTwo.height.toFloat() / requireContext().resources.displayMetrics.density).toInt() - 40)
                }
                val tab2 = TapTarget.forView(binding.cardOne, "مالیات و تخفیف رو از اینجا ببین.").apply {
                    id(2)
                    drawShadow(false)
                    textTypeface(Typeface.createFromAsset(requireContext().assets, "abra_regular.ttf"))
                    cancelable(false)
                    targetRadius((binding.cardOne.height.toFloat() / requireContext().resources.displayMetrics.density).toInt())
                }
                val tab3 = TapTarget.forView(binding.backIcon, "میتونی کالاهارو  با اسکن بارکدشون اضافه کنی.").apply {
                    drawShadow(false)
                    textTypeface(Typeface.createFromAsset(requireContext().assets, "abra_regular.ttf"))
                }
                val tab4 = TapTarget.forView(binding.secondInputLayout, "اینجا می\u200cتونی کالای مورد نظرت رو جست\u200cو\u200cجو کنی.").apply {
                    drawShadow(false)
                    textTypeface(Typeface.createFromAsset(requireContext().assets, "abra_regular.ttf"))
                    cancelable(false)
                }
                // The targets show in the order passed, and each must be dismissed before the next
                // appears.
                TapTargetSequence(requireActivity()).apply {
                    targets(tab1, tab2, tab3, tab4)
                    listener(WalkthroughListener(fragment))
                    start()
                }
            })
        }
    }
}
