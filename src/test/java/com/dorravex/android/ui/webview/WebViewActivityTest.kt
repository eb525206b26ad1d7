package com.dorravex.android.ui.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.isVisible
import app.plp.tasks.ProductsListRequest
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.product.ProductActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: a store page the app has no screen for opens in its web view, which hands other sites to the browser. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun openPage(url: String): Pair<WebViewActivity, WebView> {
        AndroidKeyStoreStandIn.install()
        val link = Intent(start.app, SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val next = start.nextStarted()
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        return activity to waitFor { activity.findViewById<WebView>(R.id.webView) }!!
    }

    @Test
    fun aStorePageOpensInTheWebView() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        assertEquals("https://shop.example.com/pages/delivery", shadowOf(web).lastLoadedUrl)
    }

    /** A tap on a link to [url] in the page: whether the app takes it from the web view. */
    private fun tapLink(web: WebView, url: String): Boolean = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mutableMapOf<String, String>()
    })

    @Test
    fun aLinkToAnotherSiteGoesToTheBrowser() {
        val (activity, web) = openPage("https://shop.example.com/pages/terms")
        assertTrue(tapLink(web, "https://elsewhere.example.org/about"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example.org/about", browser.dataString)
    }

    @Test
    fun aStoreLinkToAProductOrACollectionOpensItsScreen() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        assertTrue(tapLink(web, "https://shop.example.com/products/wool-scarf"))
        val product = start.nextStarted()
        assertEquals(ProductActivity::class.java.name, product?.component?.className)
        assertEquals("1003", product?.getStringExtra("PRODUCT_ID_EXTRA"))
        assertTrue(tapLink(web, "https://shop.example.com/collections/lumen"))
        // The collection's products take the page's place in the screen.
        val products = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull() }
        assertEquals(ProductsListRequest.CategoryRequest("b-lumen"), (products?.arguments?.get("title") as ProductListFragmentOptions).purpose)
    }

    @Test
    fun aStoreLinkToAnUnknownProductStaysOnThePage() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        assertTrue(tapLink(web, "https://shop.example.com/products/no-such-shirt"))
        // The failed lookup hides the loader again and opens nothing.
        waitFor { activity.findViewById<View>(R.id.loadingHider).takeIf { !it.isVisible } }
        assertNull(shadowOf(start.app).nextStartedActivity)
    }
}
