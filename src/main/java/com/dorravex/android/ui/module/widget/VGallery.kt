/*
 * Shows the current product's images as a swipeable ViewPager carousel and keeps the selected page
 * in sync with a shared gallery position tracker in both directions. Tracker emissions move the
 * pager, and pages the user selects are written back to the tracker. When a variation with an
 * image id is selected and the config enables variant images, the pager jumps to that image. setup
 * reads the injected fields, so injection in the constructor must run first.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.ProductGalleryPositionTracker
import com.dorravex.android.ui.product.ProductVariationContext
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_v_gallery.view.*
import timber.log.Timber
import javax.inject.Inject

class VGallery @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var productVariationContext: ProductVariationContext

    @Inject
    lateinit var galleryPositionTracker: ProductGalleryPositionTracker

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The lateinit fields are only filled when an activity component is found, and setup
        // relies on them.
        getActivityComponent()?.inject(this)
        View.inflate(context, R.layout.view_v_gallery, this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.heightMultiplier?.also {
            setHeightMultiplier(carouselLayout, viewPager.id, it)
        }

        // orEmpty turns a missing product or list into an empty list, so the adapter then has zero
        // pages and the indicator stays visible.
        val images = productContext.product?.getImagesWithAltTextPreference(imagePreferenceContext).orEmpty()

        viewPager.adapter = VGalleryAdapter(context, moduleConfig, images)

        // Adapter pages follow this list's order, so tracker positions and later jump indices
        // refer to the same images.
        galleryPositionTracker.productGalleryPosition.subscribe(
            {
                // A page selection writes its position to the tracker, which may emit it back
                // here. Skipping an unchanged value ends that round trip instead of setting the
                // pager again.
                if (viewPager.currentItem != it) {
                    viewPager.currentItem = it
                }
            },
            {
                Timber.e(it)
            }
        ).addTo(baseActivity.createDestroyDisposable)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Publishes user swipes so other listeners of the tracker can follow this pager.
                galleryPositionTracker.setPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        productVariationContext.selectedVariationObservable.subscriptionDefaults()
            .subscribe(
                {
                    // An empty Optional means no variation is selected, so the pager keeps its
                    // position.
                    if (it.isPresent) {
                        it.get().imageId?.also { imageId ->
                            if (vennConfig.infoConfig.displayVariantImage) {
                                jumpToImageId(imageId)
                            }
                        }
                    }
                },
                {
                    Timber.e(it)
                }
            ).addTo(baseActivity.createDestroyDisposable)

        // Hide the page indicator when there are too many images
        pageIndicatorLayout.visibility = if (images.size <= 12) {
            // For example, 12 images keep the indicator visible, while 13 hide it.
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Re-reads the product images in the same order used for the adapter, so the found index is
     * the matching page. An id not in the list gives -1, and the pager does not move.
     */
    private fun jumpToImageId(imageId: String) {
        val index = productContext.product?.getImagesWithAltTextPreference(imagePreferenceContext)
            ?.indexOfFirst { it.imageId == imageId }
            ?: -1
        if (index >= 0) {
            viewPager.currentItem = index
        }
    }
}
