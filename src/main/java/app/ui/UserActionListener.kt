package app.ui

import callback.ItemCallback

/** A settings row that opens the user's details when clicked. */
interface UserActionListener : ItemCallback {
    fun openUserDetails(any: Any?)

    override fun onClick(item: Any?) = openUserDetails(item)
}
