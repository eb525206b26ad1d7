/*
 * Checks routing in and out of the web view screen: a store page opened by a deep link through the
 * splash, links to other sites handed to the browser, store links to products and collections
 * turned into app screens, an unknown product leaving the page as it was, and a product's PDF link
 * opening the file viewer. The stub data is edited before AppStart is built: an expanding text
 * module goes first on the product page and the linen shirt gets a url metafield under {base}.
 * openPage() runs the splash on an ACTION_VIEW intent and builds the web view activity from what
 * it started; tapLink() asks the web view's client directly.
 */
package com.dorravex.android.ui.webview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import app.files.FileDisplayDialogFragment
import app.modular.product.ExpandingTextView
import app.plp.tasks.ProductsListRequest
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.composeNodes
import com.dorravex.android.ui.useStubData
import com.dorravex.android.ui.views
import com.dorravex.android.ui.product.ProductActivity
import com.google.gson.JsonParser
import host.AppStart
import host.AppStart.Companion.waitFor
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: a store page the app has no screen for opens in its web view, which hands other sites to the browser; a product's PDF opens in the file viewer. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val start = run {
        useStubData {
            // The linen shirt's page gets a module that links its size guide (a url metafield), a PDF the stub has not got.
            getAsJsonObject("config").getAsJsonArray("productPage").asList().add(0, JsonParser.parseString(
                """{"moduleType": "VExpandingTextView", "attributes": {"title": "Size guide", "metafieldType": "url", "metafieldKey": "size_guide"}}"""))
            // first() throws if no product has that URL, which fails setup before any test runs.
            getAsJsonArray("products").map { it.asJsonObject }.first { it["productUrl"].asString == "/products/linen-shirt" }
                .add("metafields", JsonParser.parseString("""[{"key": "size_guide", "value": "{base}/files/size-guide.pdf"}]"""))
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun openPage(url: String): Pair<WebViewActivity, WebView> {
        AndroidKeyStoreStandIn.install()
        // An ACTION_VIEW intent with the page's URL as data, which the splash turns into the next
        // screen's intent.
        val link = Intent(start.app, SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val next = start.nextStarted()
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)
        // Robolectric does not start the next activity on its own, so it is built from the
        // captured intent.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // The web view is polled for, and its nullable result is unwrapped with !!.
        return activity to waitFor { activity.findViewById<WebView>(R.id.webView) }!!
    }

    @Test
    fun aStorePageOpensInTheWebView() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        // The loaded URL is the link itself, unchanged.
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
        // The browser intent is read from this activity's own started list, not through
        // start.nextStarted.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example.org/about", browser.dataString)
    }

    @Test
    fun aStoreLinkToAProductOrACollectionOpensItsScreen() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        // In the stub, the wool-scarf handle belongs to product 1003, which the product screen
        // receives as PRODUCT_ID_EXTRA.
        assertTrue(tapLink(web, "https://shop.example.com/products/wool-scarf"))
        val product = start.nextStarted()
        assertEquals(ProductActivity::class.java.name, product?.component?.className)
        assertEquals("1003", product?.getStringExtra("PRODUCT_ID_EXTRA"))
        // The collection opens inside this activity rather than starting a new one; for the handle
        // "lumen" the request expected below names "b-lumen".
        assertTrue(tapLink(web, "https://shop.example.com/collections/lumen"))
        // The collection's products take the page's place in the screen.
        val products = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ProductListFragment2>().firstOrNull() }
        // The list's options travel in the fragment's "title" argument and are cast to read their
        // purpose.
        assertEquals(ProductsListRequest.CategoryRequest("b-lumen"), (products?.arguments?.get("title") as ProductListFragmentOptions).purpose)
    }

    @Test
    fun aStoreLinkToAnUnknownProductStaysOnThePage() {
        val (activity, web) = openPage("https://shop.example.com/pages/delivery")
        // The app takes the link even for an unknown product, so the web view does not load it.
        assertTrue(tapLink(web, "https://shop.example.com/products/no-such-shirt"))
        // The failed lookup hides the loader again and opens nothing.
        waitFor { activity.findViewById<View>(R.id.loadingHider).takeIf { !it.isVisible } }
        assertNull(shadowOf(start.app).nextStartedActivity)
    }

    @Test
    fun aProductsLinkToAPdfOpensTheFileViewer() {
        // The metafield's {base} path, resolved against the stub server's base URL.
        val guide = start.server.baseUrl() + "/files/size-guide.pdf"
        val main = start.launch("shopapp://products/linen-shirt")
        // The module is found by its title among all views under the decor view, as the product
        // page may not have built it yet.
        val module = waitFor { views(main.window.decorView).filterIsInstance<ExpandingTextView>().firstOrNull { it.findViewById<TextView>(R.id.titleTextView).text.toString() == "Size guide" } }!!
        // The link takes the module's tap once the product has loaded.
        val viewer = waitFor {
            // While no viewer exists, each poll clicks the module's first child again; also()
            // hands the fragment back unchanged, so the poll ends when one appears.
            main.supportFragmentManager.fragments.filterIsInstance<FileDisplayDialogFragment>().firstOrNull().also { if (it == null) module.getChildAt(0).performClick() }
        }!!
        assertEquals(guide, viewer.requireArguments().getString("URL_ARGUMENT"))
        // The file cannot be had: the viewer says so.
        val sheet = viewer.requireDialog().window!!.decorView
        // The sheet is drawn into this off-screen 480 by 800 bitmap on every poll before its
        // Compose nodes are searched.
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        // The viewer's label shows in capitals.
        val error = main.getString(R.string.something_went_wrong).uppercase()
        assertNotNull(waitFor { sheet.draw(frame); composeNodes(sheet, error).firstOrNull() })
    }
}
