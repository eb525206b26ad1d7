/*
 * Shows an outfit with its title, description and main image, an optional row of more outfits, and
 * one OutfitPickerCardView for each product in the outfit. The static views are filled at once.
 * The products are then fetched asynchronously, using the outfit's variation names as handles. On
 * success the container is cleared and a card is added per product, and on error the failure is
 * only logged. The subscription is added to the activity's createDestroyDisposable, and the cards
 * use the injected activity as their Context.
 */
package com.dorravex.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.ui.ImagePreferenceContext
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.setHeightMultiplier
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.util.loadUrl
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class OutfitPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    /**
     * Serves two roles: it is the Context for every card, and it owns the disposable that the
     * product fetch is added to.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var imagePreferenceContext: ImagePreferenceContext

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_outfit_picker, this)
        // Injection follows inflation. If no component is found, the lateinit fields stay unset
        // and setupWithProduct cannot use them.
        getActivityComponent()?.inject(this)
    }

    fun setupWithProduct(product: Product) {
        with(findViewById<TextView>(R.id.outfitTitleTextView)) {
            text = product.name
        }

        with(findViewById<TextView>(R.id.outfitSubtitleTextView)) {
            text = product.description
        }

        findViewById<ConstraintLayout>(R.id.outfitImageConstraintLayout).setHeightMultiplier(
            R.id.outfitImageView,
            vennConfig.infoConfig.heightMultiplier
        )

        product.getImagesWithAltTextPreference(imagePreferenceContext).getOrNull(0)?.url?.let { imageUrl ->
            findViewById<SimpleDraweeView>(R.id.outfitImageView).loadUrl(
                url = imageUrl,
                resizeWidth = 500
            )
        }

        // The more-outfits row is set up only when outfitCategoryId is configured. Otherwise it
        // keeps its layout state.
        vennConfig.infoConfig.outfitCategoryId?.let { outfitCategoryId ->
            findViewById<VCategoryRow>(R.id.moreOutfitsCategoryRow).setupAsView(
                400,
                outfitCategoryId,
                product.id
            )
        }

        // Each variation's variationName is passed as a product handle, in order and unchanged. An
        // outfit with no variations still triggers a fetch with an empty list.
        product.variations.map { productVariation -> productVariation.variationName }.let { handles ->
            productsService.fetchProductsByHandles(handles)
                .subscriptionDefaults()
                .subscribe({ products ->
                    with(findViewById<LinearLayout>(R.id.outfitPickerProductsContainerLayout)) {
                        // The clearing happens inside the success callback, not before the fetch.
                        // Old cards therefore stay visible until new results arrive, and a failed
                        // fetch leaves them in place.
                        removeAllViews()
                    }

                    // This lambda parameter shadows the outfit product. Inside the loop, product
                    // means the fetched item.
                    products.forEach { product ->
                        with(OutfitPickerCardView(baseActivity)) {
                            // Cards fill the width with 26dp margins on top and on both sides.
                            // dpToPx converts these to pixels.
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = dpToPx(26)
                                marginStart = dpToPx(26)
                                marginEnd = dpToPx(26)
                            }
                            // The label is required because inside with, this is the card. An
                            // unqualified findViewById would search the card's own views.
                            this@OutfitPickerView.findViewById<LinearLayout>(R.id.outfitPickerProductsContainerLayout).addView(
                                this,
                                layoutParams
                            )
                            // Called after addView, so each card is attached to the container
                            // before it is filled with its product.
                            setupWithProduct(product)
                        }
                    }
                }, { error ->
                    Timber.e(error)
                })
                .addTo(baseActivity.createDestroyDisposable)
        }
    }
}
