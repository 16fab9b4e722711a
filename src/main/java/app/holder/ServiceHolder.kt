/*
 * Holds a mutable ServiceKind choice that starts as PrimaryKind until something reassigns it.
 */
package app.holder

import app.kind.PrimaryKind
import app.kind.ServiceKind

class ServiceHolder {
    var service: ServiceKind = PrimaryKind
}
