package app.wechat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing unionid decodes as an empty string; an explicit null stays null.
 */
@Serializable
data class TokenResponse(
    @SerialName("unionid")
    val unionId: String? = ""
)
