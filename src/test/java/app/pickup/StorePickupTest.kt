package app.pickup

import android.app.Application
import android.content.Context
import app.basket4.BasketRepository
import app.checkout4.CheckoutState
import app.checkout4.loadData
import app.locations.StoreLocationMapper
import app.model.BasketItem
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.VennSharedPreferencesImpl
import app.retry.DispatcherProvider
import app.subscription.ApiAuthNetworkInterceptor
import app.venn.core.AsyncStringSource
import androidx.test.core.app.ApplicationProvider
import com.dorravex.presentation.storepickup.StorePickupViewModel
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
import stubserver.StubServer
import java.lang.reflect.Proxy

/** Job 34: store pickup locations, their time slots, and a pickup checkout on a slot (the stub server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorePickupTest {
    private val server = StubServer.start()

    private val api: PickupApi by lazy {
        System.setProperty(ApiHost.PROPERTY, server.baseUrl())
        NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example/")
            .create(PickupApi::class.java)
    }

    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }

    /** The basket as the pickup checkout reads it: one in-stock shirt. */
    private val basket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketRepository::class.java)) { _, method, _ ->
        if (method.name == "getBasketItems") listOf(BasketItem("1001", "100101", 1)) else null
    } as BasketRepository

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun viewModel(): StorePickupViewModel {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("venn", Context.MODE_PRIVATE)
        return StorePickupViewModel(
            RemotePickupAvailabilityService(api, StoreLocationMapper(), TimeSlotMapper()),
            PickupCheckoutService(api, VennSharedPreferencesImpl(preferences), basket),
            DispatcherProvider(),
        )
    }

    @Test
    fun locationsLoadWithTheirEarliestSlotsSelectedAndAFullSlotIsRefused() = runBlocking {
        val viewModel = viewModel()
        viewModel.loadData()
        val locations = (viewModel.uiState.value as CheckoutState.Ready).pickLocations
        assertEquals(listOf("Covent Garden", "Manchester"), locations.map { it.name })
        assertEquals(listOf(true, false), locations.map { it.isSelected })
        val slots = locations[1].timeSlots
        assertTrue(slots.isNotEmpty() && slots.first().isSelected && slots.drop(1).none { it.isSelected })
        assertEquals(slots.map { it.time }.sorted(), slots.map { it.time })

        // Manchester takes one booking a slot: the first checkout books it, the second is refused.
        val booked = viewModel.storePickupService.fetchTimeSlots(locations[1].id, slots.first().time)
        assertNotNull(booked.success)
        val refused = runCatching { viewModel.storePickupService.fetchTimeSlots(locations[1].id, slots.first().time) }
        assertEquals(409, (refused.exceptionOrNull() as HttpException).code())
    }
}
