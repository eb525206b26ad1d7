/*
 * A shared no-op callback: a singleton () -> Unit whose invocation does nothing.
 */
package account.screen

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
