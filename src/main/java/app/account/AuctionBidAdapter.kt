/*
 * Binds each AuctionBidWithProduct in bids to a row view, filling the title, first image, price,
 * status label, creation date and divider. For products that are public auctions, it asks the
 * endpoint for the highest bid and lets the row decide whether to show the outbid label.
 */
package app.account

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.applySchedulers
import app.ui.extensions.inflate
import app.ui.util.loadImage
import catalog.isPublicAuction
import co.tapcart.app.id_QaPyGxehK5.R
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class AuctionBidAdapter : RecyclerView.Adapter<AuctionBidViewHolder>() {

    /**
     * Both binding and getItemCount read this list; the setter does not notify the adapter.
     */
    var bids: List<AuctionBidWithProduct> = emptyList()

    override fun onBindViewHolder(holder: AuctionBidViewHolder, position: Int) {
        val bid = bids[position]
        // Used at the end so that only the final row hides its divider.
        val isLast = position == bids.size - 1
        val rowView = holder.auctionBidRowView
        rowView.auctionBid = bid
        val binding = rowView.binding
        binding.titleTextView.text = bid.product?.name ?: ""
        bid.product?.images?.firstOrNull()?.let { image ->
            binding.imageView.loadImage(image.url, rowView.vennConfig.info.productAspectRatio, 0, 12)
        }
        binding.priceTextView.text = rowView.localFormat.formatPrice(BigDecimal(bid.auctionBid.bidAmount))
        // Any status string not listed gives an empty label.
        binding.statusTextView.text = when (bid.auctionBid.status) {
            "open" -> "Open"
            "invoice_sent" -> "Invoice Sent"
            "completed" -> "Completed"
            else -> ""
        }
        // Reset on every bind because a recycled row could keep the label from an earlier bid; the
        // async result below may show it again.
        binding.outBidTextView.visibility = View.GONE
        val product = bid.product
        if (product != null && product.isPublicAuction()) {
            // Look up the current auction state to decide whether the bid was outbid
            val productId = bid.auctionBid.productId
            // The subscription goes into the row's disposables, and errors are swallowed, so a
            // failed lookup leaves the label hidden.
            rowView.disposables.add(
                rowView.vennEndpoint.api.getHighestAuctionBid(productId)
                    .applySchedulers()
                    .subscribe({ response -> rowView.updateOutBid(bid, response) }, { })
            )
        }
        val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy - hh:mm a")
            .withZone(ZoneId.systemDefault())
        // createdAt is parsed in ISO zoned form and shown in the device's zone, so a time stamped
        // with offset +00:00 appears shifted to local time.
        binding.dateTextView.text = formatter.format(ZonedDateTime.parse(bid.auctionBid.createdAt))
        binding.dividerView.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return bids.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionBidViewHolder {
        return AuctionBidViewHolder(parent.inflate(R.layout.view_holder_auction_bid)
        )
    }
}
