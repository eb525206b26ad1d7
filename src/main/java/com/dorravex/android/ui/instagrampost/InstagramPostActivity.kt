package com.dorravex.android.ui.instagrampost

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.instagram.BaseActivity
import app.product.RecommendationsRepository
import co.tapcart.app.storefront.R

/**
 * One post of the shoppable feed, opened by its image URL (POST_ID_EXTRA, the key under which the
 * posts service caches each post it has loaded): its image with a dot per product link, and its
 * caption. A tap around the post closes the screen.
 */
class InstagramPostActivity : BaseActivity() {
    lateinit var instagramPostService: RecommendationsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as InstagramPostActivityInjector).injectInstagramPost(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instagram_post)
        instagramPostService.sessionCache[intent.getStringExtra("POST_ID_EXTRA")]?.let { post ->
            findViewById<InstagramDottedImageView>(R.id.instagramDottedImageView).bind(post)
            findViewById<TextView>(R.id.captionTextView).text = post.title
        }
        findViewById<View>(R.id.rootLayout).setOnClickListener { finish() }
    }

    override fun getScreenName(): String = "instagram_post"
}
