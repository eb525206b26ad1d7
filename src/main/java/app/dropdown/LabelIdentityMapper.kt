package app.dropdown

/**
 * Default labelTransform for TextLabelDropdown; returns each item unchanged.
 */
object LabelIdentityMapper : (String) -> String {
    override fun invoke(p1: String): String = p1

}
