/*
 * Serializable seller account settings pairing a tag with menu entries; a missing menu decodes as
 * an empty list.
 */
package app.storeinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorravex.library.storeInfo.SellerAccountConfig")
data class SellerAccountConfig(
    val tag: String,
    val accountMenu: List<SellerAccountMenuItem> = emptyList(),
)
