/*
 * Shows a product's bookmark control and share button and wires both to the product held by the
 * injected ProductContext. Construction inflates the layout into this view, then injects
 * dependencies from the activity component. That order matters: the child views must exist before
 * they are looked up, and injection must finish before productContext is read.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.common.ShareUtil
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.product.ProductContext
import javax.inject.Inject

class ProductShareButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var shareUtil: ShareUtil

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_product_share_buttons, this)
        getActivityComponent(this)?.inject(this)

        // The product is read once here, so if none is set yet the bookmark view never receives an
        // id.
        productContext.getProduct()?.let {
            findViewById<BookmarkView>(R.id.bookmarkView).setProductId(it.id)
        }

        findViewById<ImageView>(R.id.shareButton).setOnClickListener {
            // The product is re-read at click time; with no product or URL the shared link is just
            // the store host.
            val productUrl = productContext.getProduct()?.productUrl ?: ""
            shareUtil.share("https://${vennConfig.infoConfig.storeUrl}$productUrl")
        }
    }
}
