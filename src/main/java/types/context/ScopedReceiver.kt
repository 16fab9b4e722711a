package types.context

import n8.f_2

interface ScopedReceiver : ReceiverContext {
    /**
     * Nullable, so implementers may expose no scope; callers must handle null.
     */
    val scope: f_2?
}
