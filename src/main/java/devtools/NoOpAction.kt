package devtools

/** The default callback: does nothing. */
class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
