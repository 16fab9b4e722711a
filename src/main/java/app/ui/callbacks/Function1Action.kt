/*
 * Gives ActionHandler2 the second name Function1Action; both names denote one type.
 */
package app.ui.callbacks

typealias Function1Action = ActionHandler2
