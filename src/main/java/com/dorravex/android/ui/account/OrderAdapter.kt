/*
 * Shows a list of orders in a RecyclerView, handing each order to a holder along with whether it
 * is the final row.
 */
package com.dorravex.android.ui.account

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.model.Order

class OrderAdapter : RecyclerView.Adapter<OrderViewHolder>() {

    private var orders = emptyList<Order>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder.inflate(parent)

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The last-row flag lets the view hide its divider.
        holder.bind(orders[position], position == orders.size - 1)
    }

    fun setOrders(orders: List<Order>) {
        this.orders = orders
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }
}
