package app.ui

import callbacks.ItemCallback

/** What the menu of a backup file row offers: restore, share and delete. */
interface CloudFileActions {
    val onDocsFragment: ItemCallback
    val onRestore2: ItemCallback
    val onThirdOption: ItemCallback
}
