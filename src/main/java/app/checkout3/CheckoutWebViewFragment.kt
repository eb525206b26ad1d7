/*
 * Shows a checkout page in a WebView and finishes the host activity once a page URL contains
 * "thank_you". onCreateView inflates the layout, checks each required child and stores them in a
 * binding. onViewCreated then sets up the toolbar, the app-bar scroll listener and a
 * WebViewClient, and only after that loads the URL. The client's start and finish callbacks share
 * pageIsLoading and toggle a loading overlay. Back navigation through WebBackHandler uses the
 * WebView's history. Every later access goes through the nullable binding, so calls made after
 * onDestroyView do nothing.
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
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.crypto.AppBarScrollListener
import app.signup.CollectionScreenBinding
import androidx.viewbinding.ViewBindings
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.appbar.AppBarLayout
import logging.Logger2
import navigation.WebBackHandler
import app.ui.util.setVisible

class CheckoutWebViewFragment : FragmentBase(), WebBackHandler {
    /**
     * Set only when every required child was found, and cleared in onDestroyView.
     */
    private var binding: CollectionScreenBinding? = null
    override fun getScreenName(): String = "checkout"

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    /**
     * Steps back in the WebView history, and does nothing while no view exists.
     */
    override fun goBack() {
        (binding?.pagerOrList as WebView?)?.goBack()
    }

    /**
     * Returns false when there is no view, so the caller handles back itself.
     */
    override fun canGoBack() = (binding?.pagerOrList as WebView?)?.canGoBack() ?: false

    companion object {
        const val zero: Int = 0
    }

    /**
     * The first read happens in onCreate, which logs the URL, so a missing or non-String argument
     * throws there.
     */
    private val checkoutUrl: String by lazy {
        arguments?.get("CHECKOUT_URL") as? String ?: throw IllegalArgumentException("CHECKOUT_URL")
    }

    /**
     * Set true by each onPageStarted and false by each onPageFinished.
     */
    private var pageIsLoading = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.info("Showing checkout WebView Fragment for url $checkoutUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_basic_web_view, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.appBarLayout
        // missingId moves forward before each lookup, so at the throw it names the first child
        // that came back null. For example, if the toolbar lookup fails, the message names
        // R.id.toolbar.
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.loadingHider
            val loadingHider = ViewBindings.findChildViewById<View>(view, R.id.loadingHider) as FrameLayout?
            if (loadingHider != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
                    if (titleTextView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            missingId = R.id.webView
                            val webView = ViewBindings.findChildViewById<View>(view, R.id.webView) as WebView?
                            if (webView != null) {
                                val viewBinding = CollectionScreenBinding(
                                    view as ConstraintLayout, appBarLayout, loadingHider, progressBar,
                                    titleTextView, toolbar, webView, 0
                                )
                                binding = viewBinding
                                // The root layout becomes the fragment's view.
                                return viewBinding.contentLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The client is installed before loadUrl, so the first page's start and finish callbacks reach
     * it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.subtitleText as Toolbar?)?.setNavigationIcon(R.drawable.ic_chevron_left)
        (binding?.subtitleText as Toolbar?)?.setNavigationOnClickListener { activity?.onBackPressed() }

        // The scroll listener is attached only when both the WebView and the app bar are present.
        binding?.let { currentBinding ->
            val webView = currentBinding.pagerOrList as WebView?
            if (webView != null) {
                val appBar = currentBinding.cardContainer as AppBarLayout?
                if (appBar != null) {
                    webView.setOnScrollChangeListener(AppBarScrollListener(appBar))
                }
            }
        }

        (binding?.titleText as TextView?)?.text = getString(R.string.checkout)

        (binding?.pagerOrList as WebView?)?.settings?.javaScriptEnabled = true
        (binding?.pagerOrList as WebView?)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Callbacks can arrive after the fragment has detached; in that case it returns
                // early and leaves pageIsLoading unchanged.
                if(context == null) return
                Logger2.debug("onPageFinished pageIsLoading: $pageIsLoading url:$url")
                // Only the first finish after a start hides the overlay, because a repeated finish
                // sees pageIsLoading as false.
                if (pageIsLoading) (binding?.scrollContainer as FrameLayout?)?.setVisible(false)
                pageIsLoading = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger2.debug("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                (binding?.scrollContainer as FrameLayout?)?.setVisible(true)
                // Every page start shows the overlay again, including redirects and in-page
                // navigations that WebView reports as starts.
                pageIsLoading = true

                // Reaching the thank-you page means the checkout is complete
                if (url?.contains("thank_you") == true) {
                    // contains is a substring test, so "thank_you" matches anywhere in the URL,
                    // including in its query.
                    activity?.finish()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                (binding?.scrollContainer as FrameLayout?)?.setVisible(true)
                // Returning the default result lets the WebView load the request itself, after the
                // overlay has been shown.
                return super.shouldOverrideUrlLoading(view, request)
            }

        }
        (binding?.pagerOrList as WebView?)?.loadUrl(checkoutUrl)
    }
}
