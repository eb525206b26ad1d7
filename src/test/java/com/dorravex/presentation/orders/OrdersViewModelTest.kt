/*
 * Builds an OrdersViewModel on a RemoteOrdersRepository over the StoreApi("orders") client and
 * settings. ordersOf stores a customer in settings and runs loadDataSuspend to completion. It then
 * returns uiState, so the customer's email decides which orders the stub server returns. Results
 * come back as Ready, EmptyState or ErrorState, and one test reuses a view model to show it keeps
 * its last fetch.
 */
package com.dorravex.presentation.orders

import app.core.ProductViewState
import app.model.Customer
import app.orders.FilterType
import app.orders.OrderState
import app.orders.OrdersState
import app.orders.RemoteOrdersRepository
import app.orders.loadDataSuspend
import app.retry.DispatcherProvider
import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order history (job 43): the signed-in customer's orders from the store API, as the orders screens read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersViewModelTest {
    private val api = StoreApi("orders")
    private val settings = api.settings

    /**
     * Each call builds a fresh view model, whose first load fetches orders.
     */
    private fun viewModel() = OrdersViewModel(RemoteOrdersRepository(api.client, settings),
        ProductViewState(api.priceFormatter(), api.mapper(), settings), DispatcherProvider())

    private fun ordersOf(email: String, filter: FilterType = FilterType.OpenFilter, model: OrdersViewModel = viewModel()): OrdersState {
        // The customer is stored through setPaymentMethod; the names reappear as "First Last" in
        // each order's address.
        settings.setPaymentMethod(Customer(id = "c", email = email, firstName = "First", lastName = "Last"))
        // runBlocking waits until the load has finished, so uiState holds its final value.
        runBlocking { model.loadDataSuspend(filter) }
        return model.uiState.value
    }

    @After
    fun stop() = api.stop()

    @Test
    fun eachCustomerSeesTheirOwnOrdersOpenOnesFirst() {
        val alice = (ordersOf("alice@example.com") as OrdersState.Ready).orders
        // Open orders come first: the Processing order 1002 precedes the Completed 1001.
        assertEquals(listOf("1002", "1001"), alice.map { it.orderId })
        assertEquals(listOf(OrderState.Status2.Processing, OrderState.Status2.Completed), alice.map { it.status })
        assertEquals(listOf("Linen Shirt", "Wool Scarf"), alice[1].products.map { it.productName })
        // One shirt and two scarves were bought.
        assertEquals(3, alice[1].productsCount)
        assertEquals("1 High Street", alice[1].address.line1)
        assertEquals("N1 1AA", alice[1].address.postcode)
        assertEquals("First Last", alice[1].address.customerName)

        val bob = (ordersOf("bob@example.com") as OrdersState.Ready).orders
        assertEquals(listOf("1003"), bob.map { it.orderId })
        assertEquals("22 Mill Lane", bob.single().address.line1)
        assertEquals(2, bob.single().products.size)
    }

    @Test
    fun noOrdersIsEmptyAndAFailedFetchIsAnError() {
        // One email has no orders and gives EmptyState; for the other the fetch fails and gives
        // ErrorState.
        assertEquals(OrdersState.EmptyState, ordersOf("carol@example.com"))
        assertEquals(OrdersState.ErrorState, ordersOf("nobody@example.com"))
    }

    @Test
    fun anOrdersDetailReadsTheOrdersFetchedLast() {
        val model = viewModel()
        // The first load on the shared model fetches the second customer's orders.
        ordersOf("bob@example.com", FilterType.OpenFilter, model)
        // Read back without a new fetch: still the orders fetched for the customer before.
        assertEquals(listOf("1003"), (ordersOf("alice@example.com", FilterType.ClosedFilter, model) as OrdersState.Ready).orders.map { it.orderId })
        // A fresh view model does fetch, so the same call now yields the first customer's two
        // orders.
        assertEquals(listOf("1002", "1001"), (ordersOf("alice@example.com", FilterType.ClosedFilter) as OrdersState.Ready).orders.map { it.orderId })
    }
}
