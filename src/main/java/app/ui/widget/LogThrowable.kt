/*
 * Wraps ErrorLogger.log as a (Throwable) -> Unit value for error callbacks.
 */
package app.ui.widget

import logging.ErrorLogger

internal object LogThrowable : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
