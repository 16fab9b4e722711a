package app.events

/** Told when a call ends without a usable answer. */
interface ErrorListener {
    fun onError()
}
