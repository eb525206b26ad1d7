/*
 * Fetches the orders for the email held in VennSharedPreferences through OrdersService and shows
 * them in a vertical RecyclerView, with a progress bar until the request ends. Injection happens
 * in onCreate, so the lateinit services are set before onViewCreated starts the request. The
 * subscription is added to createDestroyDisposable, which ties its lifetime to the fragment's. The
 * toolbar's back icon pops the fragment back stack.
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
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.Order
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import javax.inject.Inject

class OrdersFragment : BaseFragment() {

    @Inject lateinit var ordersService: OrdersService
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Created once per fragment instance and attached to each new RecyclerView in onViewCreated,
     * so the same adapter outlives any single view.
     */
    private val orderAdapter = OrderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base onCreate
        // runs.
        screenName = "orders"
        super.onCreate(savedInstanceState)
        // If activityComponent is null, nothing is injected and the first read of ordersService in
        // onViewCreated throws UninitializedPropertyAccessException.
        activityComponent?.inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
            R.layout.fragment_orders,
        container,
        false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setupWithRecyclerView(
            requireView().findViewById(R.id.recyclerView))

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // When the fragment is not attached, fragmentManager is null and the click does
            // nothing.
            fragmentManager?.popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The orders are fetched again every time the view is created. An empty list shows the
        // no-orders text, and a non-empty list fills the adapter. An error is logged and the
        // no-orders text is shown in place of the progress bar.
        ordersService.fetchOrdersByEmail(vennSharedPreferences.email)
            .subscriptionDefaults()
            .subscribe(
                { orders ->
                    if (orders.isEmpty()) {
                        showEmptyState()
                    } else {
                        showOrders(orders)
                    }
                },
                { error ->
                    Timber.e(error)
                    showEmptyState()
                }
            )
            .addTo(createDestroyDisposable)
    }

    private fun showOrders(orders: List<Order>) {
        // Only the progress bar and list change here; noOrdersView keeps whatever visibility the
        // layout gave it.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibleOrGone(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(true)
        orderAdapter.setOrders(orders)
    }

    private fun showEmptyState() {
        // The RecyclerView's visibility is left as it is, so the empty text appears alongside it.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibleOrGone(false)
        requireView().findViewById<TextView>(R.id.noOrdersView).visibleOrGone(true)
    }
}
