/*
 * Shows up to four product photos in a grid module. The photos come either from fetched
 * recommendations or from the current product's own images. On construction the view inflates its
 * layout and gets its dependencies injected. setup then stores the module config, applies an
 * optional height multiplier to each slot and picks the data source. In recommendation mode each
 * slot shows the first image of one recommended product and opens that product when tapped. In
 * product mode the slots show images 1 to 4 and open the gallery at that index.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.data.ProductRecommendationsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_v_product_photo_grid.view.*

import timber.log.Timber

class VProductPhotoGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    BaseModuleView {

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var productRecommendationsService: ProductRecommendationsService

    lateinit var moduleConfig: ModuleConfig

    init {
        init(attrs)
        // Injection runs after inflation, and setup depends on it; if no activity component is
        // found, the injected fields stay uninitialized.
        getActivityComponent()?.inject(this)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_product_photo_grid, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        this.moduleConfig = moduleConfig
        // With a null multiplier the slot heights stay as the layout defines them.
        moduleConfig.heightMultiplier?.let { heightMultiplier ->
            constraintLayout.setHeightMultiplier(imageView1.id, heightMultiplier)
            constraintLayout.setHeightMultiplier(imageView2.id, heightMultiplier)
            constraintLayout.setHeightMultiplier(imageView3.id, heightMultiplier)
            constraintLayout.setHeightMultiplier(imageView4.id, heightMultiplier)
        }
        val product: Product? = productContext.product
        // The recommendation type is checked first, so it wins even when productContext already
        // holds a product.
        if (moduleConfig.attributes.recomendationType == "zalrizoRelatedProducts") {
            setupWithRecommendations()
        } else if (product != null) {
            setupWithProduct(product)
        } else {
            Timber.e("No method of populating the photo grid was provided")
        }
    }

    private fun setupWithRecommendations() {
        // All four slots are made visible before the fetch, so with only two recommendations,
        // slots 3 and 4 stay visible with no image and no click handler.
        showProductImages()
        productRecommendationsService.fetchRecommendations(4)
            .subscriptionDefaults().subscribe({ recommendations ->
                setupWithProduct(imageView1, recommendations.getOrNull(0))
                setupWithProduct(imageView2, recommendations.getOrNull(1))
                setupWithProduct(imageView3, recommendations.getOrNull(2))
                setupWithProduct(imageView4, recommendations.getOrNull(3))
            }, { e ->
                Timber.e(e)
            }).addTo(baseActivity.createDestroyDisposable)
    }

    private fun setupWithProduct(imageView: SimpleDraweeView, product: Product?) {
        if (product != null) {
            // Index 0 is used here, and the listener below replaces the gallery listener set by
            // showImage, so a tap opens the product.
            showImage(imageView, product, 0)
            imageView.setOnClickListener { router.goToProduct(product.id) }
        }
    }

    private fun setupWithProduct(product: Product) {
        // Image 0 is never shown in this mode, and slots fill in pairs: with 4 images only slots 1
        // and 2 are filled, since index 3 alone is not enough to pass the size-5 check.
        if (product.getImagesWithAltTextPreference(imagePreferenceContext).size >= 3) {
            showImage(imageView1, product, 1)
            showImage(imageView2, product, 2)
        }
        if (product.getImagesWithAltTextPreference(imagePreferenceContext).size >= 5) {
            showImage(imageView3, product, 3)
            showImage(imageView4, product, 4)
        }
    }

    private fun showProductImages() {
        imageView1.visibility = View.VISIBLE
        imageView2.visibility = View.VISIBLE
        imageView3.visibility = View.VISIBLE
        imageView4.visibility = View.VISIBLE
    }

    private fun showImage(imageView: SimpleDraweeView, product: Product, imageIndex: Int) {
        // The image list is fetched again on each call; callers must keep imageIndex in range,
        // which the size checks above do.
        val imageUrl: String = product.getImagesWithAltTextPreference(imagePreferenceContext)[imageIndex].url
        imageView.visibility = View.VISIBLE
        imageView.loadUrl(imageUrl, 500)
        // A tap opens the gallery for this product at the same image index shown in the slot.
        imageView.setOnClickListener { product.id.let { router.goToGallery(it, imageIndex) } }
    }
}
