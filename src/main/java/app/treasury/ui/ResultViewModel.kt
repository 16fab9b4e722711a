/*
 * Plain holder of a result screen's title, button text and empty-list text.
 */
package app.treasury.ui

class ResultViewModel(
    @JvmField val title: String?,
    @JvmField val fabText: String?,
    @JvmField val emptyText: String?
)
