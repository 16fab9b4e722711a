package presentation.invoices.profile

import a1.a_2
import androidx.lifecycle.E_2
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import p0.G_2
import p0.m_2

class TarafHPagerAdapter(
    val taraf: TarafH,
    fm: G_2,
    lifecycle: E_2,
) : a_2(fm, lifecycle) {
    /**
     * Three pages; positions outside 0..2 are never requested.
     */
    override fun d(): Int = 3

    override fun y(position: Int): m_2 =
        when (position) {
            1 -> CharacterInvoicesFragment(taraf)
            2 -> TransactionsFragment(taraf)
            else -> {
                TarafInfoFragment(taraf)
            }
        }
}
