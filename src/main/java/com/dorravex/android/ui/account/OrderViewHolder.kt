/*
 * A RecyclerView holder that wraps the OrderView inside the order row layout and forwards binding
 * to it.
 */
package com.dorravex.android.ui.account

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.model.Order
import com.dorravex.android.ui.common.util.inflate

class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder, so rebinding avoids repeated view searches.
     */
    private val orderView = view.findViewById<OrderView>(R.id.orderView)

    fun bind(order: Order, isLastItem: Boolean) {
        orderView.bind(order, isLastItem)
    }

    companion object {

        /**
         * Used by the adapter to create holders, keeping the layout choice in one place.
         */
        fun inflate(viewGroup: ViewGroup): OrderViewHolder {
            val view = viewGroup.inflate(R.layout.view_holder_order)
            return OrderViewHolder(view)
        }
    }
}
