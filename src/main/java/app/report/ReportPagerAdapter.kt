package app.report

import a1.a_2
import androidx.lifecycle.E_2
import p0.G_2
import p0.m_2

class ReportPagerAdapter(
    val pages: List<m_2>,
    fragmentManager: G_2,
    behavior: E_2
) : a_2(
    fragmentManager,
    behavior
) {
    override fun d(): Int {
        return pages.size
    }

    /**
     * Position must lie in 0 until pages.size; anything else throws IndexOutOfBoundsException.
     */
    override fun y(position: Int): m_2 {
        return pages[position]
    }
}
