package app.callbacks2

import android.graphics.Typeface
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import kotlinx.coroutines.delay
import n2.c_2
import n2.d_2
import java.util.Collections

class RegisterWalkthroughJob(private val fragment: FactorRegisterFragment) {
    suspend fun run() {
        delay(100)
        with(fragment) {
            // The walkthrough is shown only once. WalkthroughListener.b stores this flag as true,
            // after which run returns here.
            if (viewModel.preferenceHelper.preferences.getBoolean("register-invoice-walkthrough", false))
                return
            W.z_2.a(binding.root, {
                hideKeyboard()
                val cardOnePosition = IntArray(2)
                binding.cardOne.getLocationOnScreen(cardOnePosition)
                val tab1 = c_2.c(binding.cardTwo, "مشخصات طرف حسابت رو وارد کن.").apply {
                    r = 1
                    s = false
                    e(Typeface.createFromAsset(Z().assets, "abra_regular.ttf"))
                    t = false
                    // d is the card height converted from pixels to dp, minus 40. For example, 480
                    // px at density 3.0 gives 160 - 40 = 120.
                    d = (binding.cardTwo.height.toFloat() / Z().resources.displayMetrics.density).toInt() - 40
                }
                val tab2 = c_2.c(binding.cardOne, "مالیات و تخفیف رو از اینجا ببین.").apply {
                    r = 2
                    s = false
                    e(Typeface.createFromAsset(Z().assets, "abra_regular.ttf"))
                    t = false
                    d = (binding.cardOne.height.toFloat() / Z().resources.displayMetrics.density).toInt()
                }
                val tab3 = c_2.c(binding.backIcon, "میتونی کالاهارو  با اسکن بارکدشون اضافه کنی.").apply {
                    s = false
                    e(Typeface.createFromAsset(Z().assets, "abra_regular.ttf"))
                }
                val tab4 = c_2.c(binding.secondInputLayout, "اینجا می\u200cتونی کالای مورد نظرت رو جست\u200cو\u200cجو کنی.").apply {
                    s = false
                    e(Typeface.createFromAsset(Z().assets, "abra_regular.ttf"))
                    t = false
                }
                d_2(Y()).apply {
                    // Targets show in this order. r = 2 is how WalkthroughListener recognises the
                    // cardOne step.
                    Collections.addAll(b, tab1, tab2, tab3, tab4)
                    d = WalkthroughListener(fragment)
                    b()
                }
            })
        }
    }
}
