/*
 * Loads the customer's auction bids from the injected AuctionBidService and shows them in a
 * vertical list, with the progress bar hidden once data arrives. An empty result shows the
 * noOrdersView text instead of the list, and a failed load is only logged, leaving the progress
 * bar showing. The subscription is added to the base class's createDestroyDisposable.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class AuctionBidsFragment : BaseFragment() {
    @Inject
    lateinit var auctionBidService: AuctionBidService

    /**
     * Created once per fragment instance, so it outlives any single view and is attached to each
     * newly inflated RecyclerView in onViewCreated.
     */
    private val auctionBidAdapter: AuctionBidAdapter = AuctionBidAdapter()

    companion object {
        fun newInstance(): AuctionBidsFragment = AuctionBidsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = "auctionBids"
        super.onCreate(savedInstanceState)
        // Fills auctionBidService, which onViewCreated needs; if no component is returned the
        // lateinit stays unset and its first use throws.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auction_bids, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setupWithRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = auctionBidAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context,
                                                                                                        LinearLayoutManager.VERTICAL,
                                                                                                        false)
        // The success branch picks the empty state or the list depending on whether any bids came
        // back.
        auctionBidService.fetchCustomerAuctionBids().subscriptionDefaults()
                .subscribe({ if (it.isEmpty()) showEmptyState() else showAuctionBids(it) }, { Timber.e(it) })
                .addTo(createDestroyDisposable)
    }

    private fun showAuctionBids(auctionBids : List<AuctionBidWithProduct>) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibleOrGone(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(true)
        // Shows the bids in reverse of the order received, e.g. [A, B, C] is displayed as C, B, A.
        auctionBidAdapter.setAuctionBids(auctionBids.reversed())
    }

    private fun showEmptyState() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibleOrGone(false)
        // The RecyclerView's visibility is left unchanged here; only the empty-state text is
        // shown.
        requireView().findViewById<TextView>(R.id.noOrdersView).visibleOrGone(true)
    }
}
