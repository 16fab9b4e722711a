package types.context

import E8.E_2

interface TypedContext : ReceiverContext {
    /**
     * Implementers must supply this type in addition to the ReceiverContext contract.
     */
    val valueType: E_2
}
