/*
 * Exception whose cause is an IllegalAccessException; its message is that cause's toString().
 */
package support

class IllegalAccessWrapperException(cause: IllegalAccessException) : Exception(cause)
