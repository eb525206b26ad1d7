package com.dorravex.android.ui

import android.content.Intent
import blog.BlogPostFragment
import com.dorravex.android.ui.basket.BasketActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
    fun aLinkToAnArticleTheStoreDoesNotHaveOpensTheMainScreenAlone() {
        val main = start.launch("shopapp://article/journal/9999")
        waitFor { main.tabBarViewModel.tabs.firstOrNull() }
        assertEquals(emptyList<BlogPostFragment>(), main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>())
    }

    @Test
    fun aPushLinkToTheBasketOpensTheBasket() {
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(start.app, SplashActivity::class.java).putExtra("deeplink", "basket/basket")).setup()
        val next = start.nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        assertEquals(BasketActivity::class.java.name, start.nextStarted()?.component?.className)
    }
}
