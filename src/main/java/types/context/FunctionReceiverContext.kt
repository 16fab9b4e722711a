package types.context

import E8.E_2
import F6.j
import O7.a_2
import n8.f_2

/**
 * The original context is forwarded to the base class unchanged and may be null.
 */
class FunctionReceiverContext(
    val function: a_2?,
    receiverType: E_2,
    override val scope: f_2?,
    original: ReceiverContext?
) : j(receiverType, original), ScopedReceiver {
    override fun toString(): String {
        return "Cxt { $function }"
    }
}
