/*
 * Wraps a no-argument callback in an object that forwards each invocation.
 */
package app.discover2

class ClickCallback(
    val onClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onClick()
    }
}
