/*
 * Lets a continuation frame expose the frame that called it, or null when there is none.
 */
package app.coroutines

interface ContinuationCallerFrame {
    val callerFrame: ContinuationCallerFrame?
}
