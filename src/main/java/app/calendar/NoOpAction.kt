package app.calendar

/**
 * Shared empty callback for places that require a () -> Unit action.
 */
object NoOpAction : () -> Unit {
  override fun invoke() {
    // no op
  }
}
