/*
 * Shows the URL from its arguments in a WebView and steers each navigation.
 * shouldOverrideUrlLoading turns store product and collection links into native screens by
 * fetching them by handle, upgrades http to https, and reloads API links with customer headers.
 * pageIsLoading links the page callbacks so the title and loader update once per load. Store pages
 * with formatting rules keep the loader up until the script has run. Views are held only between
 * onViewCreated and onDestroyView, and every fetch is added to createDestroyDisposable.
 */
package app.checkout3

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.calendar.AppNavigator
import app.di.AppNameProvider
import app.di.StoreKeyProvider
import app.preferences.ShopifySessionStore
import app.rx.applySchedulers
import app.ui.util.setVisible
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import domain.categories.CategoriesService
import io.reactivex.rxkotlin.addTo
import logging.Logger2
import navigation.WebBackHandler
import products.ProductRepository
import javax.inject.Inject

/**
 * A web page in the app. Store links to products and collections open the product and category
 * screens; other sites go to the system browser unless DO_NOT_GO_TO_CHROME_EXTRA is set. Pages on
 * the API host get the store and customer headers.
 */
class WebViewFragment : WebViewFragmentBase(), WebBackHandler {

    @Inject lateinit var router: AppNavigator
    @Inject lateinit var categoriesService: CategoriesService
    @Inject lateinit var productService: ProductRepository
    @Inject lateinit var shopifySharedPreferences: ShopifySessionStore
    @Inject lateinit var appConstants: AppNameProvider
    @Inject lateinit var constants: StoreKeyProvider
    @Inject lateinit var vennConfig: VennConfig

    private var webView: WebView? = null
    private var titleTextView: TextView? = null
    private var loadingHider: View? = null
    /**
     * True from a page start until the first finish after it. It starts true so the first load
     * counts.
     */
    var pageIsLoading = true

    /**
     * Read on first use. A missing or non-string WEB_URL throws IllegalArgumentException naming
     * the key, so newInstance with a null url fails at onCreate's log line.
     */
    private val webUrl: String by lazy {
        arguments?.get(WEB_URL) as? String ?: throw IllegalArgumentException(WEB_URL)
    }
    private val titleOverride: String? by lazy { arguments?.get(TITLE_OVERRIDE_EXTRA) as? String }
    /**
     * A missing or non-Boolean flag counts as false.
     */
    private val runFormattingRules: Boolean by lazy { arguments?.get(RUN_FORMATTING_RULES_EXTRA) as? Boolean ?: false }
    private val doNotGoToChrome: Boolean by lazy { arguments?.get(DO_NOT_GO_TO_CHROME_EXTRA) as? Boolean ?: false }

    override fun getScreenName(): String = "web_view"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.info("Showing WebView Fragment for url $webUrl")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_basic_web_view, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)
        this.webView = webView
        titleTextView = view.findViewById(R.id.titleTextView)
        loadingHider = view.findViewById(R.id.loadingHider)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_back)
            // Back walks the web history first and passes back to the activity only when none is
            // left.
            setNavigationOnClickListener { if (canGoBack()) goBack() else activity?.onBackPressedDispatcher?.onBackPressed() }
        }

        setTitle(getString(R.string.loading))
        // JavaScript has to be on for evaluateJavascript in runFormattingJavascript to run the
        // rules.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setTitle(getString(R.string.loading))
                setProgressVisible(true)
                pageIsLoading = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // When the fragment is detached, the finish is dropped and pageIsLoading is left
                // as it was.
                val context = this@WebViewFragment.context ?: return
                // Only the first finish after a start sets the title and ends loading. Store pages
                // keep the loader up until the formatting rules have run.
                if (pageIsLoading) {
                    setTitle(view?.title)
                    if (url?.contains(context.getString(R.string.store_url)) == true && runFormattingRules) {
                        // The script runs 1000 ms after the finish, and runFormattingJavascript
                        // hides the loader 300 ms after that, so the loader stays up about 1.3 s
                        // past the finish.
                        webView.postDelayed({ runFormattingJavascript() }, 1_000)
                    } else {
                        setProgressVisible(false)
                    }
                }
                // Cleared even when already false, so a later finish with no new start changes
                // neither the title nor the loader.
                pageIsLoading = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The loader shows for every intercepted link, even one handed to the browser or a
                // native screen.
                setTitle(getString(R.string.loading))
                setProgressVisible(true)
                // With no URL in the request, the default handling decides.
                val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                Logger2.d("shouldOverrideUrlLoading $url")
                // A substring match, so a link that holds the store URL anywhere, even in a query
                // parameter, counts as a store link.
                val isStoreUrl = url.contains(getString(R.string.store_url))
                return when {
                    // Returning true stops the web view from loading a link handed to the system.
                    !isStoreUrl && !doNotGoToChrome -> {
                        router.openUrlInBrowser(url)
                        // No new page load follows a link sent to the browser. If the current page
                        // has finished, the title and loader are put back here; if it is still
                        // loading, onPageFinished does it.
                        if (!pageIsLoading) {
                            setTitle(view?.title)
                            setProgressVisible(false)
                        }
                        true
                    }
                    isStoreUrl && url.contains("/products/") -> {
                        // For …/products/red-shirt?variant=1 the part after /products/ is
                        // red-shirt?variant=1, and cutting at ? gives red-shirt. Products are
                        // tested first, so …/collections/x/products/y opens product y.
                        url.split("/products/").getOrNull(1)?.substringBefore("?")?.let { goToProduct(it) }
                        true
                    }
                    isStoreUrl && url.contains("/collections/") -> {
                        url.split("/collections/").getOrNull(1)?.substringBefore("?")?.let { goToCategory(it) }
                        true
                    }
                    // Reached by store links without a product or collection, or by outside links
                    // when the browser is off. The https URL comes back through this method, no
                    // longer changes, and falls through to else.
                    url.replace("http://", "https://") != url -> {
                        webView.loadUrl(url.replace("http://", "https://"))
                        true
                    }
                    else -> {
                        // Only API links get these headers; false lets the web view load the link.
                        if (url.contains(appConstants.apiUrl)) {
                            webView.loadUrl(url, customerHeaders())
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
        // The first load tests the API host with startsWith, while intercepted links use contains.
        if (webUrl.startsWith(appConstants.apiUrl)) {
            webView.loadUrl(webUrl, customerHeaders())
        } else {
            webView.loadUrl(webUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks, such as fetch results, reach the views through safe calls, so once
        // these are null those calls do nothing.
        webView = null
        titleTextView = null
        loadingHider = null
    }

    /**
     * Header values come from the stored session and may be null.
     */
    private fun customerHeaders(): Map<String, String?> = mapOf(
        "storekey" to constants.getStoreKey(),
        "customerId" to shopifySharedPreferences.getSelectionKey(),
        "customerEmail" to shopifySharedPreferences.getUsername(),
        "mobile-client" to "android",
    )

    /**
     * The loader stays up while the category is fetched by handle. On success the navigator opens
     * it by id; on failure the error is only logged and the web page stays.
     */
    fun goToCategory(handle: String) {
        setProgressVisible(true)
        categoriesService.fetchCategoryList(handle)
            .applySchedulers()
            .subscribe({ category ->
                router.openLink(category.id)
                setProgressVisible(false)
            }, {
                Logger2.logError(it, "Could not fetch category by handle: $handle")
                setProgressVisible(false)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * Same flow as goToCategory, with the product fetched by handle and opened through showOption.
     */
    fun goToProduct(handle: String) {
        setProgressVisible(true)
        productService.observeProductByHandle(handle)
            .applySchedulers()
            .subscribe({ product ->
                router.showOption(product.id)
                setProgressVisible(false)
            }, {
                Logger2.logError(it, "Could not fetch product by handle: $handle")
                setProgressVisible(false)
            })
            .addTo(createDestroyDisposable)
    }

    /** A non-null override always replaces the page title; a null title is ignored. */
    fun setTitle(title: String?) {
        if (title == null) return
        titleTextView?.text = titleOverride ?: title
    }

    fun setProgressVisible(isVisible: Boolean) {
        loadingHider?.setVisible(isVisible)
    }

    /**
     * False once the view is gone, so back goes to the activity.
     */
    override fun canGoBack(): Boolean = webView?.canGoBack() == true

    override fun goBack() {
        webView?.goBack()
    }

    /** Runs the config's web render rules, then hides the loader 300 ms later whatever happened. */
    fun runFormattingJavascript() {
        // With no rules configured nothing is evaluated, and the script's result callback is
        // ignored.
        vennConfig.info.webRenderRules?.let { rules ->
            try {
                webView?.evaluateJavascript(rules) { }
            } catch (e: Throwable) {
                Logger2.logError(e, "WebView Error")
            }
        }
        webView?.postDelayed({ setProgressVisible(false) }, 300)
    }

    companion object Factory {
        const val ZERO = 0
        private const val WEB_URL = "WEB_URL"
        private const val TITLE_OVERRIDE_EXTRA = "TITLE_OVERRIDE_EXTRA"
        private const val RUN_FORMATTING_RULES_EXTRA = "RUN_FORMATTING_RULES_EXTRA"
        private const val DO_NOT_GO_TO_CHROME_EXTRA = "DO_NOT_GO_TO_CHROME_EXTRA"

        /**
         * The argument keys are private, so newInstance is the way shown here to fill them. A null
         * webUrl is stored but throws once webUrl is read.
         */
        fun newInstance(webUrl: String?, runFormattingRules: Boolean, doNotGoToChrome: Boolean, titleOverride: String?) =
            WebViewFragment().apply {
                arguments = bundleOf(
                    WEB_URL to webUrl,
                    TITLE_OVERRIDE_EXTRA to titleOverride,
                    RUN_FORMATTING_RULES_EXTRA to runFormattingRules,
                    DO_NOT_GO_TO_CHROME_EXTRA to doNotGoToChrome,
                )
            }
    }
}
