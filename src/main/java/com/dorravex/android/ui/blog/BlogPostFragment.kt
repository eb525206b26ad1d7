/*
 * Shows one blog post inside a WebView: the post is fetched by id, its URL is rewritten onto a
 * proxy path under the API base URL and loaded, and after the page finishes a script taken from
 * remote config reformats it before the loading overlay is hidden. A WebViewClient routes taps:
 * product and collection links on store or API hosts are resolved to ids and opened through the
 * router, links to other hosts go to the system browser, and remaining internal http links are
 * reloaded as https. The pageIsLoading flag, raised in onPageStarted and cleared in
 * onPageFinished, lets only the first finish after each start set the title and schedule
 * formatting. Back presses walk the WebView history before the fragment is popped.
 */
package com.dorravex.android.ui.blog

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
import kotlinx.android.synthetic.main.fragment_blog_post.*
import timber.log.Timber
import javax.inject.Inject

class BlogPostFragment : BaseFragment(), InternalBackNavigation {

    @Inject
    lateinit var appConstants: AppConstants

    @Inject
    lateinit var blogService: BlogService

    @Inject
    lateinit var categoriesService: CategoriesService

    @Inject
    lateinit var constants: Constants

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Read from the arguments set by newInstance; a missing or non-String value throws on first
     * access, with the key as the message.
     */
    private val blogPostId by lazy { arguments?.get(BLOG_POST_ID) as? String
        ?: throw IllegalArgumentException(BLOG_POST_ID) }

    /**
     * True from a started load until the next onPageFinished, so repeated finish callbacks for one
     * load format the page only once.
     */
    private var pageIsLoading = true

    companion object {
        private const val BLOG_POST_ID = "BLOG_POST_ID"
        fun newInstance(blogPostId: String) = BlogPostFragment().apply {
            arguments = bundleOf(BLOG_POST_ID to blogPostId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate, so the value is already present while the base class runs
        // its own onCreate.
        screenName = "blog_posts"
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; if no component is returned nothing is injected and later
        // field access throws.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_blog_post, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            // The toolbar arrow first steps back through pages opened inside the WebView; only
            // with no history left is the fragment popped.
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                fragmentManager?.popBackStack()
            }
        }
        appBarLayout.setupWithWebView(webView)
        titleTextView.setText(R.string.loading)
        webView?.settings?.javaScriptEnabled = true

        webView?.webViewClient = object: WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The WebView can still report a finished page after the fragment is detached;
                // stop here in that case.
                if (context == null) {
                    return
                }
                Timber.d("onPageFinished pageIsLoading: $pageIsLoading url:$url")
                if (pageIsLoading) {
                    titleTextView?.text = view?.title
                    // Formatting waits one second after the finish callback;
                    // runFormattingJavascript then hides the overlay 300 ms later, about 1.3 s
                    // after the finish in total.
                    webView?.postDelayed({
                        runFormattingJavascript()
                    }, 1000)
                }
                pageIsLoading = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Shown for every intercepted navigation; a link handed to the system browser
                // clears it at once.
                titleTextView?.setText(R.string.loading)
                showLoadingHider(true)

                // A request with no URL gets the default handling, letting the WebView load it.
                val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                Timber.d("shouldOverrideUrlLoading $url")

                // Store and API links are handled in-app, everything else goes to the system browser
                val isStoreUrl = url.contains(vennConfig.infoConfig.storeUrl) ||
                        url.contains(getString(R.string.store_url))
                val isApiUrl = url.contains(appConstants.apiBaseUrl)
                val isInternal = isStoreUrl || isApiUrl

                // Example: a store link ending in "/products/blue-shirt" yields the handle
                // "blue-shirt", the text after the first "/products/" up to any second one;
                // returning true keeps the WebView from loading it.
                if (isInternal && url.contains("/products/")) {
                    url.split("/products/").getOrNull(1)?.let { goToProduct(it) }
                    return true
                } else if (isInternal && url.contains("/collections/")) {
                    url.split("/collections/").getOrNull(1)?.let { goToCategory(it) }
                    return true
                } else if (!isInternal) {
                    titleTextView?.text = view?.title
                    showLoadingHider(false)
                    router.openUrlWithSystem(url)
                    return true
                } else {
                    // Internal links that are neither products nor collections: http is rewritten
                    // to https and loaded, cancelling the original; an unchanged https URL returns
                    // false so the WebView loads it itself.
                    val httpReplaceUrl = url.replace("http://", "https://")
                    if (url != httpReplaceUrl) {
                        webView?.loadUrl(httpReplaceUrl)
                        return true
                    }
                }

                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                titleTextView?.setText(R.string.loading)
                showLoadingHider(true)
                // Re-arms the one-time title and formatting step for this load.
                pageIsLoading = true
            }
        }

        // Tied to createDestroyDisposable, so a result arriving after destroy is not delivered; a
        // failure is only logged.
        blogService.getBlogPost(blogPostId)
            .subscriptionDefaults()
            .subscribe({ blogPost ->
                val blogPostUrl = blogPost.url.replaceFirst("/blogs", "")
                val fancyUrl = appConstants.apiBaseUrl + "/blog-proxy/" + constants.storeKey + blogPostUrl
                Timber.d("Loading blog url: $fancyUrl")
                webView?.loadUrl(fancyUrl)
            }, { e -> Timber.e(e, "Failed to load blog post") })
            .addTo(createDestroyDisposable)
    }

    private fun runFormattingJavascript() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // The script text is vennConfig.infoConfig.blogRenderRules; its result is only logged.
        webView?.evaluateJavascript(vennConfig.infoConfig.blogRenderRules) { result ->
            Timber.d("Blog javascript result: $result")
        }
        // evaluateJavascript returns before the script ends, so this delay counts from the
        // request, not from the script's completion.
        webView?.postDelayed({ showLoadingHider(false) }, 300)
    }

    /**
     * Resolves a collection handle to a category, then navigates by its id; the overlay is hidden
     * on success and on failure, and failure is only logged.
     */
    private fun goToCategory(handle: String) {
        showLoadingHider(true)
        categoriesService.fetchCategoryByHandle(handle)
                .subscriptionDefaults()
                .subscribe({ category ->
                    router.goToCategory(category.id)
                    showLoadingHider(false)
                }, { e ->
                    Timber.e(e, "Could not fetch category by handle: $handle")
                    showLoadingHider(false)
                })
                .addTo(createDestroyDisposable)
    }

    /**
     * Same flow as goToCategory, for a product handle resolved through productsService.
     */
    private fun goToProduct(handle: String) {
        showLoadingHider(true)
        productsService.fetchProductByHandle(handle)
            .subscriptionDefaults()
            .subscribe({ product ->
                router.goToProduct(product.id)
                showLoadingHider(false)
            }, { e ->
                Timber.e(e, "Could not fetch product by handle: $handle")
                showLoadingHider(false)
            })
            .addTo(createDestroyDisposable)
    }

    private fun showLoadingHider(isVisible: Boolean) {
        loadingHider?.visibleOrGone(isVisible)
    }

    /**
     * Lets outer back handling defer to the page history; false once the WebView is gone.
     */
    override fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    override fun goBack() {
        webView?.goBack()
    }
}
