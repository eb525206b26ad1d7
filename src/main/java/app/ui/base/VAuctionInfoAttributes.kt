/*
 * Holds serializable styling for an auction info view: padding, colors, and text attributes for
 * bids, labels, error message and retry button.
 */
package app.ui.base

import rq.TextAttributes
import com.dorravex.model.config.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName, not this package path, names the type when serialized.
 */
@Serializable
@SerialName("com.dorravex.ui.modular.product.vauctioninfo.VAuctionInfoAttributes")
data class VAuctionInfoAttributes(
    val padding: Int = 0,
    val backgroundColor: ColorConfig? = null,
    val loadingIndicatorColor: ColorConfig? = null,
    val errorMessage: TextAttributes? = null,
    val tryAgainButton: TextAttributes? = null,
    val userBid: TextAttributes? = null,
    val highestBid: TextAttributes? = null,
    val startingBid: TextAttributes? = null,
    val userBidLabel: TextAttributes? = null,
    val highestBidLabel: TextAttributes? = null,
    val startingBidLabel: TextAttributes? = null,
)
