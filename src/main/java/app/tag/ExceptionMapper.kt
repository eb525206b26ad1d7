package app.tag

import app.errors.CombinedException
import app.rx.function.FunctionWithException

/**
 * apply never returns normally. Every upstream error is rethrown wrapped with the fixed tag
 * exception.
 */
class ExceptionMapper<T, R>(val exception: TagException) : FunctionWithException<Throwable, R> {

    // Rethrows the error together with the tag exception
    override fun apply(error: Throwable): R {
        throw CombinedException(error, exception)
    }
}
