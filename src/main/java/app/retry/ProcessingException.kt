/*
 * Exception subclass that has no message or cause of its own.
 */
package app.retry

class ProcessingException : Exception()
