/*
 * Configures a wallet card layout item with an add-to-wallet label, background color, button and
 * outer padding, image and QR code; every field is optional and defaults to null, so absent keys
 * still decode.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme
import theme.LabelTheme
import theme.Padding

@Serializable
@SerialName("VVirtualWalletCard")
data class VVirtualWalletCard(val addToWalletLabel: LabelTheme? = null,
                              val backgroundColor: ColorConfig? = null,
                              val buttonPaddingStyle: Padding? = null,
                              val image: ImageTheme? = null,
                              val paddingStyle: Padding? = null,
                              val qrCode: QrCode? = null) : VLayoutItemAttributes()
