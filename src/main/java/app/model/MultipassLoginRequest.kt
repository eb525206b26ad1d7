/*
 * Login request that pairs an SSO token with its provider and optional user email and names.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing provider decodes as Unknown.
 */
@Serializable
@SerialName("com.dorravex.model.MultipassLoginRequest")
data class MultipassLoginRequest (
    val token: String? = null,
    val provider: SSOTokenProvider = SSOTokenProvider.Unknown,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
)
