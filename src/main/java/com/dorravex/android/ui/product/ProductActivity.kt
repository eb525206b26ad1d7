/*
 * Hosts a product detail screen. It reads a product id or handle from the launching intent's
 * extras and puts a PDPFragment built from it into the layout's container. If both are present,
 * the id is used; if neither is, the container stays empty.
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.hilt.base.ProductHiltActivity
import app.pdp.ui.PDPFragment
import co.tapcart.app.store.R

class ProductActivity : ProductHiltActivity() {

    /**
     * The cast yields null when the extra is missing or is not a String, so either case falls
     * through to the handle or to no fragment.
     */
    private val productId: String? by lazy { intent?.extras?.get(EXTRA_PRODUCT_ID) as? String }
    private val productHandle: String? by lazy { intent?.extras?.get(EXTRA_PRODUCT_HANDLE) as? String }

    companion object {
        const val EXTRA_PRODUCT_HANDLE: String = "PRODUCT_HANDLE_EXTRA"
        const val EXTRA_PRODUCT_ID: String = "PRODUCT_ID_EXTRA"
    }

    override fun getScreenName(): String = "product"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        val fragment = when {
            productId != null -> PDPFragment.newInstanceWithId(productId!!)
            productHandle != null -> PDPFragment.newInstanceWithHandle(productHandle!!)
            else -> null
        }
        // The fragment is added with replace, so any fragment already in the container is swapped
        // out rather than stacked.
        fragment?.let {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.activity_product_fragment_container, it, null)
            }.commit()
        }
    }

}
