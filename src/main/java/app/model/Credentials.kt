package app.model

/**
 * What a sign-in plugin hands back: the provider's token, which provider gave it, and the names it
 * knows. The multipass log in sends them to the store's API.
 */
data class Credentials(
    val token: String,
    val provider: SSOTokenProvider,
    val firstName: String? = null,
    val lastName: String? = null,
)
