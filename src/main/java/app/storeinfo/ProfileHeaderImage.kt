/*
 * Serializable optional tag and image URL, both null by default.
 */
package app.storeinfo

import kotlinx.serialization.Serializable

@Serializable
data class ProfileHeaderImage(val tag: String? = null, val url: String? = null) {
    companion object
}
