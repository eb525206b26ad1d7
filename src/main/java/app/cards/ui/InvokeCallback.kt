/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package app.cards.ui

internal class InvokeCallback(private val cb: () -> Unit) : () -> Unit {
    override fun invoke() {
        cb()
    }
}
