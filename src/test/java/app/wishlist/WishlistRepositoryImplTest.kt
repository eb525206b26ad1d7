/*
 * Builds WishlistRepositoryImpl from a real VennEndpointClient, real shared preferences and a
 * mocked session, analytics tracker and config. The tests toggle bookmarks, then read them back
 * from the repository, from the preferences and, through the same client, from the StubServer's
 * wishlist. setBookmark adds a bookmark, or removes it when it is already present. hasWishlistKing
 * decides whether the repository also fetches the server's list and sends changes to it; those
 * server effects arrive asynchronously, so the tests poll with waitFor.
 */
package app.wishlist

import analytics.AnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StoreKeyProvider
import app.headers.HeaderInterceptor
import app.model.Bookmark
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.putStringList
import stubserver.StubServer

/**
 * The saved products: kept on the device, and mirrored to the stub's `/wishlist` for a signed-in
 * customer (alice, 7001, who has saved 1004/100402) when the config sets hasWishlistKing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistRepositoryImplTest {
    /**
     * Starting the server and setting ApiHost.PROPERTY is the first initialiser, so the property
     * already holds the base URL when the client below is built; stop clears it.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val locale = LocalePreferences(context)
    /**
     * The session mock reports an active selection with key 7001 for every repository.
     */
    private val session = mock(ShopifySessionStore::class.java).also {
        `when`(it.getSelectionKey()).thenReturn("7001")
        `when`(it.isSelectionActive()).thenReturn(true)
    }
    /**
     * The same preferences file backs settings, and a new VennSharedPreferencesImpl over it shows
     * what was stored.
     */
    private val preferences = context.getSharedPreferences("wishlist", Context.MODE_PRIVATE)
    private val settings = VennSharedPreferencesImpl(preferences)
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }
    /**
     * Requests from this client pass through HeaderInterceptor and through
     * ApiAuthNetworkInterceptor with the tokens above.
     */
    private val client = VennEndpointClient(
        NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(
                HeaderInterceptor(locale, session, settings, StoreKeyProvider(context, locale)),
                ApiAuthNetworkInterceptor(tokens),
            ),
            "https://api.store-platform.example",
        ),
    )
    private val analytics = mock(AnalyticsTracker::class.java)

    private fun repository(wishlistKing: Boolean) = WishlistRepositoryImpl(
        settings, session, analytics, client,
        mock(VennConfig::class.java).also { `when`(it.info).thenReturn(InfoConfig(hasWishlistKing = wishlistKing)) },
    )

    /**
     * Reads the server's list as pairs of product id and variation id; either one is null when the
     * item lacks it.
     */
    private fun remote() = runBlocking { client.api.getWishlist() }.map { it.product?.id to it.variation?.variationId }

    /**
     * Polls every 50 ms for up to 30 s and then asserts, so a condition that never holds fails the
     * test instead of hanging it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun bookmarkIsSavedOnTheDeviceAndRemovedBySettingItAgain() {
        val repository = repository(wishlistKing = false)
        val updates = repository.observeBookmarks().test()

        repository.setBookmark("1001", "100102")
        repository.setBookmark("1002", null)
        assertTrue(repository.containsProduct("1001"))
        assertEquals(listOf(Bookmark("1001", "100102"), Bookmark("1002", null)), VennSharedPreferencesImpl(preferences).banners)
        verify(analytics).logBookmarkedProduct("1001")

        // Setting the same product and variation again removes it, and the observer receives that
        // bookmark a third time.
        repository.setBookmark("1001", "100102")
        assertFalse(repository.containsProduct("1001"))
        verify(analytics).logRemovedBookmark("1001")
        updates.assertValues(Bookmark("1001", "100102"), Bookmark("1002", null), Bookmark("1001", "100102"))
        // Without hasWishlistKing the server keeps only the item it already held.
        assertEquals(listOf("1004" to "100402"), remote())
    }

    @Test
    fun withWishlistKingTheServersListIsFetchedAndChangesAreSent() {
        val repository = repository(wishlistKing = true)
        // The fetch on creation is asynchronous, so the test waits for the server's 1004 to arrive
        // locally.
        waitFor { repository.containsProduct("1004") }
        assertEquals(listOf(Bookmark("1004", "100402")), repository.getAll())

        repository.setBookmark("1002", "100201")
        waitFor { remote().contains("1002" to "100201") }
        // Setting 1004 again removes it both here and on the server, leaving only 1002.
        repository.setBookmark("1004", "100402")
        waitFor { remote() == listOf("1002" to "100201") }
        assertEquals(listOf(Bookmark("1002", "100201")), repository.getAll())
    }

    @Test
    fun oldSavedIdsMoveIntoAnEmptyBookmarkListOnly() {
        // Ids stored under the "bookmarks" key become Bookmarks without a variation while the
        // bookmark list is empty.
        preferences.putStringList("bookmarks", arrayListOf("1003", "1005"))
        val repository = repository(wishlistKing = false)
        assertEquals(listOf(Bookmark("1003"), Bookmark("1005")), repository.getAll())

        repository.setBookmark("1003", null)
        repository.setBookmark("1005", null)
        repository.setBookmark("1006", null)
        // Setting 1003 and 1005 again removes them; the emptied list does not take the old ids in
        // again, so only 1006 stays.
        assertEquals(listOf(Bookmark("1006")), repository.getAll())
    }

    @Test
    fun mapKeepsOneBookmarkPerProduct() {
        val repository = repository(wishlistKing = false)
        repository.setBookmark("1001", "100101")
        repository.setBookmark("1001", "100102")

        assertEquals(2, repository.getAll().size)
        // Both entries for 1001 stay in the list, while the map keeps only the later variation.
        assertEquals(mapOf("1001" to Bookmark("1001", "100102")), repository.toMap())
    }
}
