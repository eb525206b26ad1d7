/*
 * Builds BrandsViewModel over a BrandMenuRepositoryImpl that calls the stub server, with a config
 * proxy whose only answer is an InfoConfig holding the brand menu handle. The server's base URL is
 * published as the ApiHost system property for the test and cleared afterwards. stateFor steps the
 * main looper until the state leaves Empty and returns it. The tests check one page per parent,
 * letter grouping with favourites marked, and a blank handle.
 */
package com.dorravex.presentation.brands

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.brand.menu.Brand
import app.brand.menu.BrandMenuRepositoryImpl
import app.brands.data.BrandPreferences
import app.collections.BrandCollectionHelper
import app.network.ApiHost
import app.network.NetworkProviders
import app.retry.SchedulerProvider
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import brands.BrandsScreenState
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The brands screen's state: the brand menu from the store, one page per parent, brands A–Z. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrandsViewModelTest {
    /**
     * The server starts first and sets ApiHost.PROPERTY before the client below is created.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    /**
     * Both loads give the same fixed token to the auth interceptor.
     */
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val client = VennEndpointClient(
        NetworkProviders.retrofit(NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example"),
    )
    private val favourites = BrandPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("brands", Context.MODE_PRIVATE),
    )

    @After
    fun stop() {
        // The property is cleared before the server stops, so later tests do not see this server's
        // URL.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    /**
     * Any config call other than getInfo throws, so the test fails if the brands code reads more
     * of the config.
     */
    private fun config(menuHandle: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfo") InfoConfig(brandMenuHandle = menuHandle) else throw UnsupportedOperationException(method.name)
    } as VennConfig

    private fun stateFor(menuHandle: String): BrandsScreenState {
        val vennConfig = config(menuHandle)
        val viewModel = BrandsViewModel(
            BrandMenuRepositoryImpl(client, vennConfig, SchedulerProvider()), favourites, BrandCollectionHelper(vennConfig), SchedulerProvider(),
        )
        // Polls for up to 30 seconds while the state is Empty; a handle that stays Empty waits out
        // the whole deadline.
        val until = System.currentTimeMillis() + 30000
        while (viewModel.state.value == BrandsScreenState.Empty && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.state.value!!
    }

    @Test
    fun theBrandMenuGivesOnePagePerParent() {
        val state = stateFor("brands") as BrandsScreenState.Ready
        // Pages come in the menu's parent order, one per parent.
        assertEquals(listOf("Northwind", "Lumen", "Highland Mills"), state.brands.keys.toList())
    }

    @Test
    fun childrenAreGroupedByFirstLetterWithFavouritesMarked() {
        // The favourite is stored before the view model is built, so it is marked on the first
        // load.
        favourites.addBrand(Brand("m-women-sale", "m-women", "Sale", ""))
        val state = stateFor("main-menu") as BrandsScreenState.Ready

        val women = state.brands.getValue("Women")
        assertEquals(listOf("N", "S"), women.map { it.letter })
        // Only the brand stored as a favourite, the one under S, is marked.
        assertEquals(listOf(false, true), women.flatMap { it.brands }.map { it.isFavourite })
        assertEquals(listOf("N", "S"), state.fastScrollerState.first().letters)
        // Accessories gets its own page with a single letter group.
        assertEquals(listOf("G"), state.brands.getValue("Accessories").map { it.letter })
    }

    @Test
    fun aBlankMenuHandleLeavesTheScreenEmpty() {
        // A blank handle leaves the state at Empty.
        assertEquals(BrandsScreenState.Empty, stateFor(""))
    }
}
