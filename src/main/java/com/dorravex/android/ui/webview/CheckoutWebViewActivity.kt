/*
 * Reads a required checkout URL from the launching intent and shows it in a checkout web fragment
 * placed in the layout's fragment container. Back presses first go to the first attached fragment
 * that handles web back navigation, and the screen closes only when that fragment has no page to
 * return to.
 */
package com.dorravex.android.ui.webview

import android.os.Bundle
import androidx.core.os.bundleOf
import co.tapcart.app.storefront.R
import logging.Logger2
import navigation.WebBackHandler
import app.checkout3.CheckoutBaseActivity
import app.checkout3.CheckoutWebViewFragment

class CheckoutWebViewActivity : CheckoutBaseActivity() {
    private val checkoutUrl by lazy {
        // Resolved lazily on first use in onCreate; a missing or non-String extra throws
        // IllegalArgumentException with the message "CHECKOUT_URL".
        requireNotNull(intent?.extras?.get("CHECKOUT_URL") as? String) { "CHECKOUT_URL" }
    }

    override fun getScreenName(): String = "checkout"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        Logger2.e("Showing Basic WebView Activity url for $checkoutUrl")

        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.fragmentContainer,
                CheckoutWebViewFragment().apply {
                    // The fragment receives the URL under the same "CHECKOUT_URL" key it was read
                    // from.
                    arguments = bundleOf("CHECKOUT_URL" to checkoutUrl)
                }
            )
            commit()
        }
    }

    override fun onBackPressed() {
        // Let the web view navigate back before leaving the screen.
        val webBackClickListener =
            supportFragmentManager.fragments
                .filterIsInstance<WebBackHandler>()
                .firstOrNull()
        // Comparing with true treats a missing handler (null) as unable to go back, so the
        // activity finishes, running any shared-element exit transition.
        if (webBackClickListener?.canGoBack() == true) {
            webBackClickListener.goBack()
        } else {
            supportFinishAfterTransition()
        }
    }
}
