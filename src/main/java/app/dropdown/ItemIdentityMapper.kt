/*
 * Default item transform; returns each item unchanged for display.
 */
package app.dropdown

object ItemIdentityMapper : (String) -> String {
    override fun invoke(item: String): String = item
}
