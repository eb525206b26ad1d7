package com.dorravex.android.ui.product

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.hilt.base.GalleryHiltActivity
import app.hilt.base.GalleryPagerAdapter
import app.model.StringPair
import app.modular.product.StateHolder
import app.preferences.ScreenType
import app.venn.core.VennConfig
import catalog.getProductImages
import co.tapcart.app.id_QaPyGxehK5.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import products.ProductRepository

/**
 * The full-screen product gallery, written from its callers: AppNavigator.showCount opens it with
 * the product id and an optional start index, and the glue injects the config, the product source,
 * the product page's gallery position and the image preference. The product's images are paged
 * through GalleryPagerAdapter from the given index, else from the position the product page last
 * showed; the close button finishes.
 */
class GalleryActivity : GalleryHiltActivity() {
    lateinit var vennConfig: VennConfig
    lateinit var productSearch: ProductRepository
    lateinit var imageLoader: StateHolder
    lateinit var storage: StringPair

    override fun getScreenName(): String = "gallery"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }
        val pager = findViewById<ViewPager>(R.id.viewPager)
        val productId = intent.getStringExtra("PRODUCT_ID_EXTRA").orEmpty()
        val startIndex = intent.getSerializableExtra("GALLERY_IMAGE_START_EXTRA") as? Int
        lifecycleScope.launch {
            val product = runCatching { productSearch.observeProduct(productId).awaitFirstOrNull() }.getOrNull()
                ?: return@launch
            pager.adapter = GalleryPagerAdapter(this@GalleryActivity, product.getProductImages(storage, ScreenType.PDP, vennConfig))
            pager.currentItem = startIndex ?: imageLoader.state.value
        }
    }
}
