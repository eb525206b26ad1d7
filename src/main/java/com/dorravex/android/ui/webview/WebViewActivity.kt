/*
 * Opens a required web URL in a web view fragment built by the fragment's factory, forwarding
 * three optional intent extras: a title override and two Boolean flags. All extras are read
 * lazily, when onCreate first uses them. Back presses go to the first attached fragment that
 * handles web back navigation, and the activity finishes only when that fragment cannot go back.
 */
package com.dorravex.android.ui.webview

import android.os.Bundle
import co.tapcart.app.storefront.R
import logging.Logger2
import navigation.WebBackHandler
import app.checkout3.WebViewBaseActivity
import app.checkout3.WebViewFragment

class WebViewActivity : WebViewBaseActivity() {
    private val webUrl by lazy {
        // A missing or non-String extra throws IllegalArgumentException with the message
        // "WEB_URL".
        requireNotNull(intent?.extras?.get("WEB_URL") as? String) { "WEB_URL" }
    }
    private val titleOverride by lazy {
        // Null when the extra is absent or not a String, and passed on unchanged.
        intent?.extras?.get(
            "TITLE_OVERRIDE_EXTRA",
        ) as? String
    }
    private val runFormattingRules by lazy {
        intent?.extras?.get(
            "RUN_FORMATTING_RULES_EXTRA",
        ) as? Boolean == true
    }
    /**
     * Same false default as the formatting flag.
     */
    private val doNotGoToChrome by lazy { intent?.extras?.get("DO_NOT_GO_TO_CHROME_EXTRA") as? Boolean == true }

    override fun getScreenName(): String = "web_view"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        Logger2.e("Showing WebView Activity url for $webUrl")

        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.fragmentContainer,
                WebViewFragment.Factory.newInstance(
                    webUrl,
                    runFormattingRules,
                    doNotGoToChrome,
                    titleOverride
                )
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
        // A null handler compares unequal to true, so the activity finishes.
        if (webBackClickListener?.canGoBack() == true) {
            webBackClickListener.goBack()
        } else {
            supportFinishAfterTransition()
        }
    }
}
