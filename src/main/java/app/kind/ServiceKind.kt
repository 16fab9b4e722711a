/*
 * A sealed interface with two object kinds, so a when over it needs only two branches.
 */
package app.kind

sealed interface ServiceKind

object PrimaryKind : ServiceKind

object SecondaryKind : ServiceKind
