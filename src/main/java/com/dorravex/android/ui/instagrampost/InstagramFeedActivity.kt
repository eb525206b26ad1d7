/*
 * Hosts `InstagramFeedFragment` and forwards the two required string extras, type and username, to
 * it as fragment arguments.
 */
package com.dorravex.android.ui.instagrampost

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.instagram.BaseActivity
import app.instagram.InstagramFeedFragment
import logging.Logger2
import co.tapcart.app.storefront.R

class InstagramFeedActivity : BaseActivity() {
    /**
     * Lazy, so a missing or non-string extra throws IllegalArgumentException on first access,
     * which happens in `onCreate`.
     */
    private val type by lazy {
        intent?.extras?.get("TYPE_EXTRA") as? String ?: throw IllegalArgumentException("TYPE_EXTRA")
    }
    private val username by lazy {
        intent?.extras?.get("USERNAME_EXTRA") as? String
            ?: throw IllegalArgumentException("USERNAME_EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_feed)
        Logger2.info("Showing InstagramFeedActivity")

        // Runs on every `onCreate`, including after recreation, so a fresh fragment replaces any
        // restored one.
        supportFragmentManager.commit {
            val fragment = InstagramFeedFragment()
            fragment.arguments = bundleOf(
                "BUNDLE_USERNAME" to username,
                "BUNDLE_TYPE" to type
            )
            replace(R.id.fragmentContainer, fragment)
        }
    }

    /**
     * Identifies this screen as "instagram_feed" for whatever reads it from `BaseActivity`.
     */
    override fun getScreenName(): String = "instagram_feed"
}
