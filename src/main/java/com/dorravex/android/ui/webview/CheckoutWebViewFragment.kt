/*
 * Shows a checkout page in a WebView under a toolbar whose back arrow steps back through the page
 * history before leaving the screen. The URL travels in the fragment arguments written by
 * newInstance and is read lazily, first in onCreate. A WebViewClient shows a loading cover when a
 * navigation starts and hides it on the first finish after that start, sharing the pageIsLoading
 * flag between its callbacks. It finishes the injected activity when a started URL contains
 * "thank_you". canGoBack and goBack expose the same WebView history through
 * InternalBackNavigation.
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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.InternalBackNavigation
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.util.setupWithWebView
import javax.inject.Inject
import timber.log.Timber

class CheckoutWebViewFragment : BaseFragment(), InternalBackNavigation {

    companion object {
        /**
         * Argument key, also used as the exception message when the URL is missing.
         */
        private const val CHECKOUT_URL = "CHECKOUT_URL"

        fun newInstance(webUrl: String) =
            CheckoutWebViewFragment().apply {
                arguments = bundleOf(CHECKOUT_URL to webUrl)
            }
    }

    @Inject
    lateinit var baseActivity: BaseActivity

    /**
     * Throws IllegalArgumentException on first access if there are no arguments or the stored
     * value is not a String.
     */
    private val webUrl: String by lazy {
        if (arguments != null) {
            arguments?.get(CHECKOUT_URL) as? String ?: throw IllegalArgumentException(CHECKOUT_URL)
        } else {
            throw IllegalArgumentException(CHECKOUT_URL)
        }
    }

    /**
     * True from onPageStarted until the next onPageFinished; starting true lets the first finish
     * hide the cover.
     */
    private var pageIsLoading: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("Showing checkout WebView Fragment for url $webUrl")
        // baseActivity is set only here, and the thank_you check in onPageStarted depends on it.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_basic_web_view, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Web history is used first, so the activity's back handling runs only when the
            // WebView has nothing to go back to.
            if (requireView().findViewById<WebView>(R.id.webView)?.canGoBack() == true) {
                requireView().findViewById<WebView>(R.id.webView)?.goBack()
            } else {
                activity?.onBackPressed()
            }
        }
        val appBarLayout: AppBarLayout = requireView().findViewById(R.id.appBarLayout)
        val webView: WebView = requireView().findViewById(R.id.webView)
        appBarLayout.setupWithWebView(webView)
        requireView().findViewById<TextView>(R.id.titleTextView)?.text = getString(R.string.checkout)

        requireView().findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Returns once the fragment is detached, before showLoadingHider reaches
                // requireView.
                if (context == null) return
                Timber.d("onPageFinished pageIsLoading: $pageIsLoading url:$url")
                // Only the first finish after a start hides the cover; a repeated onPageFinished
                // with no new start leaves it unchanged.
                if (pageIsLoading) showLoadingHider(false)
                pageIsLoading = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Shows the cover before a navigation inside the WebView; the superclass result
                // lets the WebView load the URL itself.
                showLoadingHider(true)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted $url")
                super.onPageStarted(view, url, favicon)
                showLoadingHider(true)
                pageIsLoading = true

                url?.let {
                    // Matches anywhere in the URL, so a URL such as ".../checkout/thank_you?id=1"
                    // closes the host activity.
                    if (it.contains("thank_you")) {
                        baseActivity.finish()
                    }
                }
            }
        }
        // Loading starts after the client is installed, so the first onPageStarted is seen.
        requireView().findViewById<WebView>(R.id.webView)?.loadUrl(webUrl)
    }

    private fun showLoadingHider(isVisible: Boolean) {
        // requireView throws if the fragment's view has already been destroyed.
        requireView().findViewById<FrameLayout>(R.id.loadingHider)?.visibleOrGone(isVisible)
    }

    /**
     * False when the WebView is missing or has no history.
     */
    override fun canGoBack(): Boolean = requireView().findViewById<WebView>(R.id.webView)?.canGoBack() == true

    override fun goBack() {
        requireView().findViewById<WebView>(R.id.webView)?.goBack()
    }
}
