/*
 * Default label transform for text dropdowns; returns input unchanged.
 */
package app.dropdown

object LabelIdentityMapper : (String) -> String {
    override fun invoke(label: String): String = label

}
