/*
 * Sign-on token providers serialized under the uppercase SerialName strings rather than the Kotlin
 * constant names.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SSOTokenProvider {

    @SerialName("GOOGLE") Google,
    @SerialName("FACEBOOK") Facebook,
    @SerialName("WECHAT") WeChat,
    @SerialName("AUTH0") AUTH0,
    @SerialName("UNKNOWN") Unknown

}
