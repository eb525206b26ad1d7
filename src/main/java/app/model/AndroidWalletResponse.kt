/*
 * Serializable response carrying an optional wallet URL, which defaults to empty when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.model.AndroidWalletResponse")
data class AndroidWalletResponse(val walletUrl: String? = "") {
    companion object
}
