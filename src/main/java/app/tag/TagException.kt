package app.tag

/**
 * Exception type with no message or cause, which ExceptionMapper combines with the original error.
 */
class TagException : Exception()
