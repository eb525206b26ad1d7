/*
 * A letter callback that ignores the letter and does nothing.
 */
package brands.ui

object DefaultLetterCallback : (String) -> Unit {
    override fun invoke(letter: String) = Unit
}
