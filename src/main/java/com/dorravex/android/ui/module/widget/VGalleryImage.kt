/*
 * Shows one gallery page. It inflates its layout, gets its dependencies injected, and on setup
 * loads the given URL into imageView. Tapping the image routes to the gallery screen for the
 * current product.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.product.ProductContext
import kotlinx.android.synthetic.main.view_v_gallery_image.view.*
import javax.inject.Inject

class VGalleryImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var productContext: ProductContext

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation runs before injection here, but setup needs both, so it must only be called
        // after construction.
        View.inflate(context, R.layout.view_v_gallery_image, this)
        getActivityComponent()?.inject(this)
    }

    fun setup(imageUrl: String) {
        imageView.loadUrl(imageUrl, 500)
        imageView.setOnClickListener {
            // The product id is read when the tap happens, not at setup, so it reflects whichever
            // product the context holds at that moment.
            router.goToGallery(productContext.product!!.id)
        }
    }
}
