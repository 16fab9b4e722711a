/*
 * Gives ActionInvoker2 a second name, and both names denote one type.
 */
package app.ui.actions

typealias CashDesksActionFunction = ActionInvoker2
