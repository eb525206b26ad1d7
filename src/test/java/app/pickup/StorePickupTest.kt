/*
 * Runs the store pickup view model against the stub store server: it loads the pickup locations
 * and their time slots, then books the same slot twice through the checkout service. Both services
 * call one retrofit PickupApi, and the view model is built fresh in each test. The only state
 * carried from one call to the next is what the server keeps, such as how many bookings a slot
 * already holds.
 */
package app.pickup

import android.app.Application
import app.basket4.BasketRepository
import app.checkout4.CheckoutState
import app.checkout4.loadData
import app.locations.StoreLocationMapper
import app.model.BasketItem
import app.retry.DispatcherProvider
import com.dorravex.presentation.storepickup.StorePickupViewModel
import host.StoreApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.lang.reflect.Proxy

/** Job 34: store pickup locations, their time slots, and a pickup checkout on a slot (the stub server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePickupTest {
    private val store = StoreApi()
    private val api = store.retrofit.create(PickupApi::class.java)

    /** The basket as the pickup checkout reads it: one in-stock shirt. */
    private val basket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketRepository::class.java)) { _, method, _ ->
        if (method.name == "getBasketItems") listOf(BasketItem("1001", "100101", 1)) else null
    } as BasketRepository

    @After
    fun stop() = store.stop()

    private fun viewModel(): StorePickupViewModel {
        // The availability and checkout services share this PickupApi, so a booking made through
        // one reaches the same server the other reads.
        return StorePickupViewModel(
            RemotePickupAvailabilityService(api, StoreLocationMapper(), TimeSlotMapper()),
            PickupCheckoutService(api, store.settings, basket),
            DispatcherProvider(),
        )
    }

    @Test
    fun locationsLoadWithTheirEarliestSlotsSelectedAndAFullSlotIsRefused() = runBlocking {
        val viewModel = viewModel()
        viewModel.loadData()
        // The cast fails with ClassCastException if loading ended in any state other than Ready.
        val locations = (viewModel.uiState.value as CheckoutState.Ready).pickLocations
        assertEquals(listOf("Covent Garden", "Manchester"), locations.map { it.name })
        // Only the first location starts selected.
        assertEquals(listOf(true, false), locations.map { it.isSelected })
        val slots = locations[1].timeSlots
        assertTrue(slots.isNotEmpty() && slots.first().isSelected && slots.drop(1).none { it.isSelected })
        // Comparing with a sorted copy checks that the slots come in ascending time order.
        assertEquals(slots.map { it.time }.sorted(), slots.map { it.time })

        // Manchester takes one booking a slot: the first checkout books it, the second is refused.
        val booked = viewModel.storePickupService.fetchTimeSlots(locations[1].id, slots.first().time)
        assertNotNull(booked.success)
        // runCatching keeps the second booking's HttpException; had that booking succeeded, the
        // cast of a null exception below would fail the test instead.
        val refused = runCatching { viewModel.storePickupService.fetchTimeSlots(locations[1].id, slots.first().time) }
        assertEquals(409, (refused.exceptionOrNull() as HttpException).code())
    }
}
