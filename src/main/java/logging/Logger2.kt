/*
 * Forwards every call unchanged to Timber at a fixed level, with several names per level so
 * different call sites can use their own: log, info, logInfo and logEvent log at info; d and debug
 * at debug; warn and logWarning at warn; every other method at error.
 */
package logging

import timber.log.Timber

/**
 * The app's logging front: every call goes to Timber, so the trees planted at start decide where
 * each line ends up.
 */
object Logger2 {

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun logInfo(message: String) = Timber.i(message)

    @JvmStatic
    fun logEvent(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    /**
     * Takes any value and logs its toString, so a null argument writes the text null instead of
     * throwing.
     */
    @JvmStatic
    fun logWarning(message: Any?) = Timber.w(message.toString())

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    /**
     * Logs the throwable with no message of its own, as do the other single-throwable error
     * methods.
     */
    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(message: Any?) = Timber.e(message.toString())

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun errorWithMessage(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable) = Timber.e(throwable)
}
