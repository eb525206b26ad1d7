package com.dorravex.android.ui

import android.app.NotificationManager
import android.content.Intent
import app.di.AppComponent
import app.hilt.base.SubscriptionManagementFragment
import app.pdp.ui.PDPFragment
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import blog.BlogPostFragment
import com.dorravex.android.application.ScheduledPushNotificationBroadcastReceiver
import com.dorravex.android.ui.basket.BasketActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import host.keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.RETURNS_DEEP_STUBS
import org.mockito.Mockito.mock
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: store links and push links open the app on the screen they name. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aStoreLinkToABlogPostOpensThatPost() {
        val main = start.launch("https://shop.example.com/blogs/journal/8002")
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8002", post?.arguments?.getString("BLOG_POST_ID"))
    }

    @Test
    fun anArticleLinkOpensThePostTheStoreFindsByItsId() {
        val main = start.launch("shopapp://article/journal/8001")
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8001", post?.arguments?.getString("BLOG_POST_ID"))
    }

    /** A link to the blogs host or an article that gives the post's id alone, with no blog handle before it. */
    @Test
    fun aBlogsOrArticleLinkWithThePostsIdAloneOpensThatPost() {
        for ((link, id) in listOf("shopapp://blogs/8002" to "8002", "shopapp://article/8001" to "8001")) {
            val main = start.launch(link)
            val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
            assertEquals(id, post?.arguments?.getString("BLOG_POST_ID"))
        }
    }

    @Test
    fun aLinkToAnArticleTheStoreDoesNotHaveOpensTheMainScreenAlone() {
        val main = start.launch("shopapp://article/journal/9999")
        waitFor { main.tabBarViewModel.tabs.firstOrNull() }
        assertEquals(emptyList<BlogPostFragment>(), main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>())
    }

    /** A category, collection or product link on the app's scheme that names no item opens the main screen. */
    @Test
    fun anAppLinkThatNamesNoCategoryOrProductOpensTheMainScreen() {
        for (link in listOf("shopapp://category", "shopapp://collections", "shopapp://products")) {
            val main = start.launch(link)
            assertNotNull(waitFor { main.tabBarViewModel.tabs.firstOrNull() })
        }
    }

    /** A store link or a push to a product the store can't find opens the main screen, not the splash for good. */
    @Test
    fun aProductLinkOrPushTheStoreCannotFindOpensTheMainScreen() {
        val main = start.launch("https://shop.example.com/products/no-such-product")
        assertNotNull(waitFor { main.tabBarViewModel.tabs.firstOrNull() })
        Robolectric.buildActivity(SplashActivity::class.java, Intent(start.app, SplashActivity::class.java).putExtra("deeplink", "9999/product")).setup()
        assertEquals(MainActivity::class.java.name, start.nextStarted()?.component?.className)
    }

    @Test
    fun theSubscriptionManagementLinkOpensTheSubscriptions() {
        val main = start.launch("shopapp://subscriptionManagement")
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionManagementFragment>().firstOrNull() })
    }

    /** A product push names the product by its id ("<id>/product"); the page opens on that product's handle. */
    @Test
    fun aProductPushOpensThatProductsPage() {
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(start.app, SplashActivity::class.java).putExtra("deeplink", "1002/product")).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, start.nextStarted()).setup().get()
        val page = waitFor { main.supportFragmentManager.fragments.filterIsInstance<PDPFragment>().firstOrNull() }
        assertEquals("denim-jacket", page?.arguments?.getString("productHandle"))
    }

    /** A push that names the basket alone, with no type after a slash, opens the basket. */
    @Test
    fun aPushNamingTheBasketAloneOpensTheBasket() {
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(start.app, SplashActivity::class.java).putExtra("deeplink", "basket")).setup()
        val next = start.nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        assertEquals(BasketActivity::class.java.name, start.nextStarted()?.component?.className)
    }

    @Test
    fun aLinksReferralIsKeptUntilTheCleanerQueuedForItsExpiryClearsIt() {
        val main = start.launch("https://shop.example.com/blogs/journal/8002?ref=partner7&utm_campaign=spring")
        assertEquals("partner7", main.vennSharedPreferences.sessionId)
        // The link's campaign is kept beside the app's own source for the checkout.
        assertEquals(listOf("utm_source~mobile-app", "utm_campaign~spring"), main.vennSharedPreferences.utmParams)
        val queued = WorkManager.getInstance(start.app).getWorkInfosByTag(SharedPreferenceCleanerWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })
        // Once the config's goAffProExpiration has passed, WorkManager makes the cleaner through the app's worker factory.
        val params = mock(WorkerParameters::class.java, RETURNS_DEEP_STUBS)
        val cleaner = start.app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(start.app, SharedPreferenceCleanerWorker::class.java.name, params) as CoroutineWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { cleaner.doWork() })
        assertNull(main.vennSharedPreferences.sessionId)
    }

    @Test
    fun theAbandonedBasketPushOpensTheBasket() {
        start.launch()
        // The reminder that the app schedules for a left basket, as its alarm fires and the notification is tapped.
        val reminder = (start.app.generatedComponent() as AppComponent).abandonedBasketNotifierProvider.get().createAbandonedBasketPendingIntent()
        ScheduledPushNotificationBroadcastReceiver().onReceive(start.app, shadowOf(reminder).savedIntent)
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val next = start.nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        assertEquals(BasketActivity::class.java.name, start.nextStarted()?.component?.className)
    }
}
