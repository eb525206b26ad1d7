/*
 * A string function that returns its argument unchanged, the default label transform.
 */
package app.settings

object Identity : (String) -> String {
    override fun invoke(text: String): String {
        return text
    }
}
