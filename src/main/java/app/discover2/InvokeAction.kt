/*
 * No-argument callback that forwards each call to the wrapped action.
 */
package app.discover2

class InvokeAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
