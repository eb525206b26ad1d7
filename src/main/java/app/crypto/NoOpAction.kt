package app.crypto

/**
 * Shared stateless instance for a callback that takes no arguments and does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
