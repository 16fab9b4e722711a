package api

/**
 * Takes the Boolean an update or delete answers and gives Unit.
 */
class AudienceMapper : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        input as Boolean
        return Unit
    }
}
