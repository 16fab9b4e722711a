/*
 * Builds a ServiceHolder whose service is switched from its PrimaryKind default to SecondaryKind.
 */
package app.holder

import app.kind.SecondaryKind

class HolderFactory {
    companion object {
        fun createHolder(): ServiceHolder {
            return ServiceHolder().apply {
                service = SecondaryKind
            }
        }
    }
}
