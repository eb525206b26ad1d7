/*
 * Loads the signed-in customer's orders from the Shopify Storefront GraphQL API, keeps only orders
 * whose line items all carry a title and image URL, and attaches to each a status fetched from the
 * Venn endpoint. The asynchronous GraphQL callback is wrapped in a Flowable, turned into an
 * Observable, filtered, then flat-mapped into the status request. A result selector merges the
 * filtered orders with the returned statuses. The customer access token is read from shared
 * preferences when the query is built, which happens on subscription.
 */
package com.dorravex.android.shopify

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.model.OrderStatus
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.account.OrderItem
import com.dorravex.android.ui.account.ShopifyOrder
import com.dorravex.android.ui.common.util.parseInstant
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShopifyOrderService @Inject constructor(
    private val vennEndpoint: VennEndpoint,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val shopifyGraphClientFactory: ShopifyGraphClientFactory
) {
    /**
     * Returns a cold stream: nothing is queried until subscription, and each subscription builds
     * and sends a fresh query.
     */
    fun fetchAllOrders(): Observable<List<ShopifyOrder>> {
        // With LATEST, only the newest order list is kept if downstream falls behind.
        val queryObservable = Flowable.create<List<ShopifyOrder>>({ emitter ->
            // Query the customer's first 250 orders, prefetching the first 250 line items of each order.
            val query = Storefront.query { rootQuery ->
                rootQuery.customer(shopifySharedPreferences.customerShopifyAccessToken) {
                    it.orders({ args -> args.first(250) }) {
                        it.edges {
                            it.node {
                                it.processedAt()
                                    .totalPriceV2 {
                                        it.amount().currencyCode()
                                    }
                                    .lineItems({ args -> args.first(250) }) {
                                        it.edges {
                                            it.node {
                                                it.title()
                                                    .variant {
                                                        it.image {
                                                            it.originalSrc()
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                    .statusUrl()
                                    .orderNumber()
                            }
                        }
                    }
                }
            }

            // A client is obtained from the factory on every subscription rather than held by the
            // service.
            val client = shopifyGraphClientFactory.get()
            // enqueue delivers the result asynchronously, so the emitter is driven from this
            // callback.
            client.queryGraph(query).enqueue { result ->
                when (result) {
                    is GraphCallResult.Success -> {
                        // A null anywhere along this chain yields null, which becomes an empty
                        // list when emitted below.
                        val shopifyOrders = result.response.data?.customer?.orders?.edges?.map { edge ->
                            with(edge.node) {
                                ShopifyOrder(
                                    orderId = decodeStorefrontId(id.toString()),
                                    items = lineItems.edges?.map { lineItemsEdge ->
                                        with(lineItemsEdge.node) {
                                            OrderItem(
                                                title = title,
                                                imageUrl = variant?.image?.originalSrc ?: ""
                                            )
                                        }
                                    } ?: emptyList(),
                                    statusUrl = statusUrl,
                                    timeOrdered = parseInstant(processedAt?.toString() ?: ""),
                                )
                            }
                        }
                        emitter.onNext(shopifyOrders ?: emptyList())
                    }
                    is GraphCallResult.Failure -> {
                        // A failed call ends the stream with an error carrying the call's message,
                        // so no partial list is emitted.
                        emitter.onError(RuntimeException("Query orders graph call result was a failure: ${result.error.message}"))
                    }
                }
            }
        }, BackpressureStrategy.LATEST).toObservable()
            // Drop orders without line items or with a line item missing its title or image url.
            .map {
                // The isNotEmpty check is needed because all() is true for an empty list. For
                // example, an order with two items, one with an empty imageUrl, is dropped, and so
                // is an order with no items.
                it.filter { shopifyOrder ->
                    val hasPrefetchedAll =
                        shopifyOrder.items.all { item -> item.title.isNotEmpty() && item.imageUrl.isNotEmpty() }
                    shopifyOrder.items.isNotEmpty() && hasPrefetchedAll
                }
            }
            .flatMap(
                {
                    val orderIds = it.map { shopifyOrder -> shopifyOrder.orderId }
                    // Skipping the network call when no orders remain emits an empty status list,
                    // which the selector maps to an empty result.
                    if (orderIds.isEmpty()) {
                        Observable.just(listOf())
                    } else {
                        // Every status list this request emits is paired by the selector with the
                        // same filtered order list.
                        vennEndpoint.orderStatuses(orderIds)
                    }
                },
                { orders: List<ShopifyOrder>, orderStatuses: List<OrderStatus> ->
                    // attach each order's status - null if no status is found for it
                    val zippedOrders =
                        orders.map { order ->
                            order.copy(
                                status = orderStatuses.find { orderStatus -> orderStatus.orderId == order.orderId }?.status,
                            )
                        }
                    Timber.d("Orders: $zippedOrders")
                    // When several statuses share an order id, find uses the first one. For
                    // example, with orders A and B and statuses only for A, B keeps a null status.
                    zippedOrders
                }
            )

        return queryObservable
    }
}
