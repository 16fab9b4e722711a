package app.report

import android.view.View

/**
 * Kind 0 sizes the fragment's list to its root view; kind 1 reports a lost
 * service connection to its target.
 */
class ChartResizer : Runnable {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    /**
     * The view is not stored; run measures the fragment's root binding view instead.
     */
    constructor(view: View, fragment: ChartFragment) {
        kind = 0
        target = fragment
    }

    /**
     * Any kind other than 0 is treated as the v_2 case.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ChartFragment
                val list: View = fragment.binding.recyclerView
                // Measured sizes stay 0 until the root has been measured, so this must run after
                // layout.
                list.layoutParams.width = fragment.binding.root.measuredWidth
                list.layoutParams.height = fragment.binding.root.measuredHeight
            }
        }
    }
}
