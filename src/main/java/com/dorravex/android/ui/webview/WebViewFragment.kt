/*
 * Shows a URL in an embedded WebView with a toolbar title and a loading cover, and sends some link
 * taps to native screens instead. newInstance stores the arguments, and lazy properties read them
 * back. onViewCreated sets up the toolbar, JavaScript and a WebViewClient, then loads the start
 * URL, adding store and customer headers when it begins with the API base URL. The client's
 * onPageStarted, shouldOverrideUrlLoading and onPageFinished share the pageIsLoading flag: the
 * cover and loading title appear when a load starts and clear when it finishes, or after the
 * injected formatting script runs on store pages. Product and collection links are resolved by
 * handle through services before the router opens native screens.
 */
package com.dorravex.android.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.dorravex.android.R
import com.dorravex.android.application.AppConstants
import com.dorravex.android.application.Constants
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.InternalBackNavigation
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.data.CategoriesService
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.util.setupWithWebView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_web_view.*
import timber.log.Timber
import javax.inject.Inject

/**
 * Through InternalBackNavigation, a host can call canGoBack and goBack to step back through
 * WebView history before leaving this screen.
 */
class WebViewFragment : BaseFragment(), InternalBackNavigation {

    /**
     * This argument is required: a missing or non-String value throws IllegalArgumentException on
     * first access, which is the log call in onCreate.
     */
    private val webUrl: String by lazy {
        arguments?.get(WEB_URL) as? String ?: throw IllegalArgumentException(WEB_URL)
    }

    /**
     * When non-null, setTitle shows this text in place of every page title, including the loading
     * placeholder.
     */
    private val titleOverride: String? by lazy {
        arguments?.get(TITLE_OVERRIDE_EXTRA) as? String
    }

    /**
     * newInstance always stores a Boolean here, so this throws only for a fragment built with
     * other arguments. Being lazy, it is first read in onPageFinished or shouldOverrideUrlLoading.
     */
    internal val runFormattingRules: Boolean by lazy {
        arguments?.get(RUN_FORMATTING_RULES_EXTRA) as? Boolean
            ?: throw IllegalArgumentException(RUN_FORMATTING_RULES_EXTRA)
    }

    /**
     * When true, every link counts as internal, so no link is handed to router.openUrlWithSystem.
     */
    internal val doNotGoToChromeExtra: Boolean by lazy {
        arguments?.get(DO_NOT_GO_TO_CHROME_EXTRA) as? Boolean
            ?: throw IllegalArgumentException(DO_NOT_GO_TO_CHROME_EXTRA)
    }

    @Inject
    lateinit var appConstants: AppConstants

    @Inject
    lateinit var categoriesService: CategoriesService

    @Inject
    lateinit var constants: Constants

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var shopifySharedPreferences: ShopifySharedPreferences

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * onPageStarted sets this to true and onPageFinished clears it, so only the first finish after
     * a start sets the title and handles the cover. Repeated finishes for the same load only log.
     */
    var pageIsLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("web_view")
        super.onCreate(savedInstanceState)
        // The injected lateinit fields are read from onViewCreated onward. If getActivityComponent
        // returns null, injection is skipped and the first read of one of those fields throws.
        getActivityComponent(this)?.inject(this)

        Timber.i("Showing WebView Fragment for url $webUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        // Back walks the WebView history first and leaves through the activity only when there is
        // none.
        toolbar.setNavigationOnClickListener {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                activity?.onBackPressed()
            }
        }
        appBarLayout.setupWithWebView(webView)

        setTitle(getString(R.string.loading))
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                Timber.d("onPageFinished pageIsLoading: $pageIsLoading url:${url}")

                // A null context means the fragment is detached. The early return then also leaves
                // pageIsLoading unchanged.
                val context = this@WebViewFragment.context ?: return
                if (pageIsLoading) {
                    setTitle(view?.title)

                    // Example: a store page with runFormattingRules true keeps the cover up for
                    // 1000 ms, then runFormattingJavascript hides it 300 ms later, about 1.3 s
                    // after the page finishes.
                    if (url?.contains(context.getString(R.string.store_url)) == true && runFormattingRules) {
                        webView?.postDelayed({
                            runFormattingJavascript()
                        }, 1_000)
                    } else {
                        showLoadingHider(false)
                    }
                }

                pageIsLoading = false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Each intercepted navigation shows the cover up front. Branches that keep the
                // user here either start a load, which onPageFinished clears, or clear it
                // themselves.
                setTitle(getString(R.string.loading))
                showLoadingHider(true)

                // With no request or URL, the decision is left to the default WebViewClient
                // handling.
                val stringUrl = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(
                    view,
                    request
                )

                Timber.d("shouldOverrideUrlLoading $stringUrl")

                val isStoreUrl = stringUrl.contains(getString(R.string.store_url))
                val isInternal = isStoreUrl || doNotGoToChromeExtra

                // Branch order matters. The product branch does not check isStoreUrl, so with
                // doNotGoToChromeExtra set, any URL containing "/products/" opens a native product
                // screen. Collections need a store URL.
                return when {
                    // The link is opened outside this WebView, so no load follows here. The title
                    // is restored from the current page and the cover is hidden by hand.
                    !isInternal -> {
                        router.openUrlWithSystem(stringUrl)
                        setTitle(view?.title)
                        showLoadingHider(false)
                        true
                    }
                    stringUrl.contains("/products/") -> {
                        // The handle is the text between the first and second "/products/", query
                        // included: ".../products/red-shirt?variant=1" gives
                        // "red-shirt?variant=1".
                        stringUrl.split("/products/").getOrNull(1)?.let { handle ->
                            goToProduct(handle)
                        }
                        true
                    }
                    isStoreUrl && stringUrl.contains("/collections/") -> {
                        stringUrl.split("/collections/").getOrNull(1)?.let { handle ->
                            goToCategory(handle)
                        }
                        true
                    }
                    stringUrl.replace("http://", "https://") != stringUrl -> {
                        webView?.loadUrl(stringUrl.replace("http://", "https://"))
                        return true
                    }
                    else -> {
                        // Only API links get these headers and are loaded here with them. Returning
                        // false lets the WebView load other links itself.
                        if (stringUrl.contains(appConstants.apiBaseUrl)) {
                            // These values are read at tap time and repeat the four headers built
                            // for the start URL below, so the two maps must change together.
                            val headers = mapOf(
                                "storekey" to constants.storeKey,
                                "customerId" to shopifySharedPreferences.customerId,
                                "customerEmail" to shopifySharedPreferences.username,
                                "mobile-client" to "android"
                            )
                            webView?.loadUrl(stringUrl, headers)
                            return true
                        }
                        return false
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)

                setTitle(getString(R.string.loading))
                showLoadingHider(true)
                pageIsLoading = true
            }
        }
        // The start URL must begin with the API base URL, whereas links in the else branch above
        // only need to contain it.
        if (webUrl.startsWith(appConstants.apiBaseUrl)) {
            val headers = mapOf(
                "storekey" to constants.storeKey,
                "customerId" to shopifySharedPreferences.customerId,
                "customerEmail" to shopifySharedPreferences.username,
                "mobile-client" to "android"
            )

            webView?.loadUrl(webUrl, headers)
        } else {
            webView?.loadUrl(webUrl)
        }
    }

    /**
     * The cover stays up while the category is fetched. On success the router opens it by id, on
     * error the failure is logged, and both paths hide the cover. The subscription is added to
     * createDestroyDisposable.
     */
    internal fun goToCategory(handle: String) {
        showLoadingHider(true)
        categoriesService.fetchCategoryByHandle(handle)
            .subscriptionDefaults()
            .subscribe({ category ->
                router.goToCategory(category.id)
                showLoadingHider(false)
            }, {
                Timber.e(it, "Could not fetch category by handle: $handle")
                showLoadingHider(false)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * Same flow as goToCategory, but it fetches a product by handle and routes by product id.
     */
    internal fun goToProduct(handle: String) {
        showLoadingHider(true)
        productsService.fetchProductByHandle(handle)
            .subscriptionDefaults()
            .subscribe({ product ->
                router.goToProduct(product.id)
                showLoadingHider(false)
            }, {
                Timber.e(it, "Could not fetch product by handle: $handle")
                showLoadingHider(false)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * A null title is ignored, so the current text stays. Example: with titleOverride "Help",
     * every call with a non-null title shows "Help".
     */
    internal fun setTitle(title: String?) {
        if (title == null) {
            return
        }

        if (titleOverride != null) {
            titleTextView?.text = titleOverride
        } else {
            titleTextView?.text = title
        }
    }

    internal fun showLoadingHider(isVisible: Boolean) {
        // The synthetic view can be null once the view is gone, and the safe call then skips the
        // update.
        loadingHider?.visibleOrGone(isVisible)
    }

    override fun canGoBack(): Boolean {
        return webView?.canGoBack() == true
    }

    override fun goBack() {
        webView?.goBack()
    }

    /**
     * If webRenderRules is null, no script runs but the cover still hides after 300 ms. The catch
     * only logs errors thrown synchronously by evaluateJavascript, and the script's result is
     * ignored.
     */
    internal fun runFormattingJavascript() {
        vennConfig.infoConfig.webRenderRules?.let { webRenderRules ->
            Timber.d("Running web view formatting javascript")
            try {
               webView?.evaluateJavascript(webRenderRules) { }
            } catch (e: Throwable) {
                Timber.e(RuntimeException("WebView Error", e))
            }
        }

        webView?.postDelayed({
            showLoadingHider(false)
        }, 300)
    }

    companion object {
        private const val WEB_URL = "WEB_URL"
        private const val TITLE_OVERRIDE_EXTRA = "TITLE_OVERRIDE_EXTRA"
        private const val RUN_FORMATTING_RULES_EXTRA = "RUN_FORMATTING_RULES_EXTRA"
        private const val DO_NOT_GO_TO_CHROME_EXTRA = "DO_NOT_GO_TO_CHROME_EXTRA"

        /**
         * Example: newInstance(url) stores false for both flags and a null title, so the two
         * Boolean lazies never throw.
         */
        fun newInstance(
            webUrl: String,
            runFormattingRulesOverride: Boolean = false,
            titleOverride: String? = null,
            doNotGoToChrome: Boolean = false
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = bundleOf(
                    WEB_URL to webUrl,
                    TITLE_OVERRIDE_EXTRA to titleOverride,
                    RUN_FORMATTING_RULES_EXTRA to runFormattingRulesOverride,
                    DO_NOT_GO_TO_CHROME_EXTRA to doNotGoToChrome
                )
            }
        }
    }
}
