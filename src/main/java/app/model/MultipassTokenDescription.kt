/*
 * Serializable token record whose fields all default, with provider falling back to
 * SSOTokenProvider.Unknown when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name.
 */
@Serializable
@SerialName("com.dorravex.model.MultipassTokenDescription")
public data class MultipassTokenDescription(
        val token: String? = null,
        val provider: SSOTokenProvider = SSOTokenProvider.Unknown,
        val firstName: String? = null,
        val lastName: String? = null
)
