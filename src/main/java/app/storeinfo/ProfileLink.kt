/*
 * Serializable link group: optional title and required tag, links empty by default.
 */
package app.storeinfo

import kotlinx.serialization.Serializable

@Serializable
data class ProfileLink(
    val title: String? = null,
    val requiredTag: String? = null,
    val links: List<LinkConfig> = emptyList()
) {
    companion object
}
