/*
 * Response that pairs an email with a multipass token; both keys may be absent in JSON and then
 * take their defaults.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.MultipassResponse")
data class MultipassResponse(
    val email: String = "",
    val multipassToken: String = ""
)
