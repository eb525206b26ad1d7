/*
 * Wraps an inflated bid row and finds its AuctionBidRowView once, at creation, so every later bind
 * reuses it.
 */
package app.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.account.AuctionBidRowView

class AuctionBidViewHolder(
  view: View
) : RecyclerView.ViewHolder(view) {
  val auctionBidRowView: AuctionBidRowView

  init {
    auctionBidRowView = view.findViewById(R.id.auctionBidRowView)
  }
}
