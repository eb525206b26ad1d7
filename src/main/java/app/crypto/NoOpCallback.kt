package app.crypto

/**
 * Shared stateless instance for a callback that takes no arguments and does nothing.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing (no-op)
    }
}
