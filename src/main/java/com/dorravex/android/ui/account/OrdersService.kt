/*
 * Thin injectable wrapper that passes an email to VennEndpoint.orders and returns that Observable
 * unchanged.
 */
package com.dorravex.android.ui.account

import com.dorravex.android.model.Order
import com.dorravex.android.network.VennEndpoint

import io.reactivex.Observable

import javax.inject.Inject

class OrdersService @Inject constructor(private val vennEndpoint: VennEndpoint) {
    fun fetchOrdersByEmail(email: String): Observable<List<Order>> =
        vennEndpoint.orders(email)
}
