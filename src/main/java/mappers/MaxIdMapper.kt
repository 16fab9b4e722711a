package mappers

/**
 * The largest product id, sent back as text, read as a Long.
 */
class MaxIdMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as String).toLong()
}
