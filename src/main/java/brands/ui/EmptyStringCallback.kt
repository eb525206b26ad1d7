/*
 * A string callback that ignores its argument and does nothing.
 */
package brands.ui

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
