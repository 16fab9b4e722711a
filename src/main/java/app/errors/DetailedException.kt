/*
 * Exception carrying both a descriptive message and its underlying cause.
 */
package app.errors

class DetailedException(message: String, cause: Throwable) : Exception(message, cause)
