/*
 * Prepares a user's bids for display. On creation the view model starts loadData in its own scope
 * while uiState begins as Loading. The companion's buildBidState uses the view model only for its
 * locale and price formatter. It turns one BidState into a display copy: it appends the bid time
 * as a meta field, shows the bid amount as an auction price, keeps only the tags that fit the
 * auction's state and marks the product as not an auction.
 */
package com.dorravex.presentation.user.bids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bids.AuctionState
import app.bids.loadData
import app.bids.BidState
import app.bids.AlnoFenState
import app.product3.PriceState
import app.product3.ProductMetaField
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import app.plp.tasks.ProductViewMapper
import app.bids.AlnoFenService
import kotlinx.coroutines.launch

class AlnoFenViewModel(
    val alnoFenService: AlnoFenService,
    val dispatcherProvider: ReactiveSources,
    val productStateMapper: ProductViewMapper,
    private val priceFormatter: PriceFormatter,
    private val localeProvider: LocaleProvider,
) : ViewModel() {

    val uiState: MutableStateFlow<AlnoFenState> = MutableStateFlow(AlnoFenState.Loading)

    init {
        // Because it runs in viewModelScope, the load is cancelled when the view model is cleared.
        viewModelScope.launch { loadData() }
    }

    internal companion object {
            fun buildBidState(model: AlnoFenViewModel, bidState: BidState): BidState {
                val originalProduct = bidState.product

                // Copying to a mutable list adds the bid-time field to a new list and leaves the
                // original product's meta fields as they were.
                val updatedFields = originalProduct.metaFields.toMutableList()
                // The formatter takes its locale from the provider and the device's default zone,
                // so the bid time is printed in local time and in the user's language.
                val dateTimeFormatter = DateTimeFormatter.ofPattern("MMM d. yyyy - hh:mma")
                    .withLocale(model.localeProvider.getLocale())
                    .withZone(ZoneId.systemDefault())

                val formattedDate = dateTimeFormatter.format(bidState.time)

                updatedFields.add(ProductMetaField("user-bid-time", formattedDate))

                val formattedBid = model.priceFormatter.formatPrice(bidState.amount)
                val updatedPrice = PriceState.Auction(formattedBid)

                // A tag of type "auctionOpen" is kept only while the auction is neither FINISHED
                // nor WINNER, and a tag of type "auctionClosed" is always kept, and every other
                // tag type is dropped. For example, with state FINISHED and tags auctionOpen,
                // auctionClosed and sale, only auctionClosed remains.
                val updatedTags = originalProduct.additionalTags.filter { tag ->
                    if (tag.type == "auctionOpen") {
                        bidState.auctionState != AuctionState.FINISHED && bidState.auctionState != AuctionState.WINNER
                    } else {
                        tag.type == "auctionClosed"
                    }
                }

                val updatedProduct = originalProduct.copy(
                    isAuction = false,
                    currentPrice = updatedPrice,
                    additionalTags = updatedTags,
                    metaFields = updatedFields
                )

                // Only the product changes, and amount, time and auctionState are carried over as
                // they were.
                return BidState(
                    product = updatedProduct,
                    amount = bidState.amount,
                    time = bidState.time,
                    auctionState = bidState.auctionState
                )
            }
        }
}
