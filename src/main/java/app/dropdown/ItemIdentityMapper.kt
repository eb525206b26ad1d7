package app.dropdown

/**
 * Default labelTransform for AnnotatedLabelDropdown; returns each item unchanged.
 */
object ItemIdentityMapper : (String) -> String {
    override fun invoke(p1: String): String = p1
}
