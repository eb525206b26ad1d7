package com.dorravex.android.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.SplashActivity
import host.AppStart
import host.AppStart.Companion.waitFor
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
        val (_, web) = openPage("https://shop.example.com/pages/delivery")
        assertEquals("https://shop.example.com/pages/delivery", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aLinkToAnotherSiteGoesToTheBrowser() {
        val (activity, web) = openPage("https://shop.example.com/pages/terms")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example.org/about")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mutableMapOf<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example.org/about", browser.dataString)
    }
}
