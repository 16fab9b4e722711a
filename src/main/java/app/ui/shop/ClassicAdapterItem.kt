/*
 * Holds one ClassicAdapter row; a null image means the row shows no icon.
 */
package app.ui.shop

data class ClassicAdapterItem(val title: String, val description: String, val image: Int?)
