/*
 * Exception wrapping a throwable; its message defaults to the cause's toString().
 */
package app.errors

class WrappedException(e: Throwable): Exception(e)
