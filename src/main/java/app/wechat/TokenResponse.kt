package app.wechat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing unionid, as in WeChat's error answers, decodes as null.
 */
@Serializable
data class TokenResponse(
    @SerialName("unionid")
    val unionId: String? = null
)
