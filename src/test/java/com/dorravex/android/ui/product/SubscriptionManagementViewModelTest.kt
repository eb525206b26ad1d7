/*
 * Checks the subscription management view model against the store API stub set "subscriptions":
 * loading a customer's plans with their products, moving a next charge, cancelling, and the error
 * and empty states. StoreApi supplies the settings, client, products service and mapper that every
 * view model here shares, and is stopped after each test. loaded() stores the customer, builds a
 * fresh view model and polls until its state leaves Loading. The update and delete jobs are
 * invoked directly inside runBlocking, and the tests then read the state those jobs leave on the
 * view model.
 */
package com.dorravex.android.ui.product

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.hilt.base.DeleteSubscriptionJob
import app.hilt.base.SubscriptionState
import app.hilt.base.UpdateSubscriptionJob
import app.model.Customer
import host.StoreApi
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 48: the stored customer's subscriptions (alice, 7001, has 3001 on product 1012 and 3002 on 1015) with their
 * products; moving the next charge and cancelling through the stub's `subscriptions/manage`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionManagementViewModelTest {
    private val api = StoreApi("subscriptions")
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val settings = api.settings
    private val client = api.client
    private val products = api.productsService()
    private val mapper = api.mapper()

    init {
        // WorkManager is a process-wide singleton and a second initialize throws
        // IllegalStateException, so it is only initialized when no earlier test instance already
        // did it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun stop() = api.stop()

    private fun loaded(customer: String): SubscriptionManagementViewModel {
        // The customer is stored before the view model exists, since nothing later in loaded()
        // asks it to load.
        settings.setPaymentMethod(Customer(id = customer))
        val viewModel = SubscriptionManagementViewModel(products, client, settings, mapper, context)
        // A 30 second cap: a state stuck in Loading comes back as it is and fails the casts in the
        // tests.
        val end = System.currentTimeMillis() + 30000
        while (viewModel.state.value == SubscriptionState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel
    }

    @Test
    fun theCustomersSubscriptionsComeWithTheirProductsAndCanBeMovedAndCancelled() {
        val viewModel = loaded("7001")
        val ready = viewModel.state.value as SubscriptionState.Ready
        assertEquals(listOf(3001, 3002), ready.data.map { it.subscription.subscriptionId })
        assertEquals(listOf("1012", "1015"), ready.data.map { it.product!!.id })

        // Two months from today keeps the date in the future on whatever day the test runs;
        // startsWith lets the stored value carry more after the date.
        val next = LocalDate.now().plusMonths(2).toString()
        runBlocking { UpdateSubscriptionJob(viewModel, "3001", next, ready.data)() }
        val moved = viewModel.state.value as SubscriptionState.Ready
        assertTrue(moved.data.first().subscription.nextChargeScheduledAt!!.startsWith(next))

        // The delete job gets the list as it stood after the move, not the first loaded list.
        runBlocking { DeleteSubscriptionJob(viewModel, "3001", moved.data)() }
        assertEquals(listOf(3002), (viewModel.state.value as SubscriptionState.Ready).data.map { it.subscription.subscriptionId })
        // Loaded again, it is the cancelled plan that the card shows without its cancel action.
        assertEquals("CANCELLED", (loaded("7001").state.value as SubscriptionState.Ready).data.first().subscription.status)
    }

    @Test
    fun aDateInThePastIsRefusedAndACustomerWithoutSubscriptionsSeesTheEmptyState() {
        val viewModel = loaded("7001")
        val ready = viewModel.state.value as SubscriptionState.Ready
        // A date in the past is refused, and the view model's state becomes Error.
        runBlocking { UpdateSubscriptionJob(viewModel, "3001", "2020-01-01", ready.data)() }
        assertEquals(SubscriptionState.Error, viewModel.state.value)

        // Customer 7002 has no subscriptions in the stub, so a fresh load ends in Empty.
        assertEquals(SubscriptionState.Empty, loaded("7002").state.value)
    }
}
