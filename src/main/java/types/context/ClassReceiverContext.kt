package types.context

import E8.E_2
import F6.j
import O7.e_2
import n8.f_2

/**
 * Passes null as the second base argument, unlike FunctionReceiverContext, which forwards
 * original.
 */
class ClassReceiverContext(
    val classDescriptor: e_2,
    receiverType: E_2,
    override val scope: f_2?
) : j(receiverType, null), ScopedReceiver {
    override fun toString(): String =
        "${type}: Ctx { $classDescriptor }"
}
