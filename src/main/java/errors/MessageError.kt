/*
 * An Error subclass, so catch (e: Exception) blocks do not intercept it.
 */
package errors

class MessageError(message: String) : Error(message)
