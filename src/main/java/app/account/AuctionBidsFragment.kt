/*
 * Shows the customer's auction bids as a vertical list, with each bid paired with its product.
 * onCreateView inflates the layout and builds the binding, or throws if a required child view is
 * absent, so binding is set before onViewCreated reads it. onViewCreated wires the toolbar back
 * arrow and app bar elevation. It then requests bids for the stored customer id and email, loads
 * their products in a coroutine, and hands the pairs to adapter. An empty result or any error
 * shows noOrdersView instead.
 */
package app.account

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.ElevationScrollListener
import app.databinding.AuctionBidsBinding
import app.product.card.ViewUtils.findChildView
import app.rx.applySchedulers
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

internal class AuctionBidsFragment : HiltFragment() {

    /**
     * Created with the fragment and attached to the list in onViewCreated. Its bids are replaced
     * in one step when results arrive.
     */
    val adapter = AuctionBidAdapter()

    @Inject
    lateinit var auctionBidService: AuctionBidService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: AuctionBidsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auction_bids, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.appBarLayout
        // Views are looked up one at a time, each only after the previous one was found. id is set
        // before each lookup, so if progressBar is absent, for example, the thrown message names
        // progressBar.
        val appBarLayout = findChildView(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.noOrdersView
            val noOrdersView = findChildView(R.id.noOrdersView, view) as TextView?
            if (noOrdersView != null) {
                id = R.id.progressBar
                val progressBar = findChildView(R.id.progressBar, view) as ProgressBar?
                if (progressBar != null) {
                    id = R.id.recyclerView
                    val recyclerView = findChildView(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.titleTextView
                        // The title view must exist but is not kept in the binding.
                        if (findChildView(R.id.titleTextView, view) as TextView? != null) {
                            id = R.id.toolbar
                            val toolbar = findChildView(R.id.toolbar, view) as Toolbar?
                            if (toolbar != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                val root = view as ConstraintLayout
                                binding = AuctionBidsBinding(root, appBarLayout, noOrdersView, progressBar, recyclerView, toolbar)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBarLayout.let { appBarLayout ->
            val elevationScrollListener = ElevationScrollListener(appBarLayout)
            binding.recyclerView.addOnScrollListener(elevationScrollListener)
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_chevron_left)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val endpointClient = auctionBidService.vennEndpoint
        // A missing id or email is sent as an empty string, so the request is still made without
        // them.
        val customerId = auctionBidService.shopifySharedPreferences.getSelectionKey() ?: ""
        val customerEmail = auctionBidService.shopifySharedPreferences.getUsername() ?: ""
        endpointClient.api.getCustomerAuctionBids(customerId, customerEmail)
            .flatMapSingle { bids ->
                rxSingle {
                    // fetchProducts is a suspend call run inside rxSingle, and it loads the
                    // products for the whole bid list in one call.
                    val products = auctionBidService.fetchProducts(bids)
                    // Bid order is kept. A bid whose productId matches no fetched product gets a
                    // null product, so three bids with two found products give one pair holding
                    // null.
                    bids.map { bid -> AuctionBidWithProduct(bid, products.find { it.id == bid.productId }) }
                }
            }
            .applySchedulers()
            .subscribe(
                { items ->
                    if (items.isEmpty()) {
                        // An empty result leaves the adapter untouched, so any earlier rows stay
                        // on screen.
                        binding.noOrdersView.visibility = View.VISIBLE
                    } else {
                        adapter.bids = items
                        // The whole list was replaced, so the adapter is told that every row
                        // changed.
                        adapter.notifyDataSetChanged()
                    }
                },
                { error ->
                    Log.e("AuctionBidsFragment", "Error: $error", error)
                    // A failure is logged with its stack trace and shows the same empty view as a
                    // result with no bids.
                    binding.noOrdersView.visibility = View.VISIBLE
                }
            )
            .addTo(createDestroyDisposable)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getScreenName() = "account_bids"
}
