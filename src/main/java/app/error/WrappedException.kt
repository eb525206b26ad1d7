/*
 * Unchecked exception that carries a message along with its underlying cause.
 */
package app.error

open class WrappedException(message: String, e: Throwable) : RuntimeException(message, e)
