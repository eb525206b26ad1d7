/*
 * Shows a horizontally scrolling strip of product reviews, styled from a ModuleConfig.
 * Construction inflates the layout and injects dependencies, and setup then applies height,
 * colours and title font and attaches a fresh VReviewCardAdapter. If a current product exists,
 * setup requests its reviews from vennEndpoint.judgeme. The response fills the rating bar, the
 * optional review count and the adapter's cards, or hides the module when no reviews come back.
 * Errors are only logged.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.network.VennEndpoint
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_v_review_cards.view.*

import timber.log.Timber

class VReviewCards : FrameLayout, BaseModuleView {

    /**
     * These injected fields are filled in by init; setup reads typefaces, productContext,
     * vennEndpoint and baseActivity, so it depends on injection having succeeded.
     */
    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var vennEndpoint: VennEndpoint

    @Inject
    lateinit var typefaces: Typefaces

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Replaced by a new adapter on every setup call, and only usable after setup has run once.
     */
    private lateinit var reviewCardAdapter: VReviewCardAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    )

    /**
     * Every shorter constructor ends here with 0 for the missing style arguments, so init runs
     * once per view whichever constructor is used.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating into this view comes first so the synthetic references such as rootLayout and
        // recyclerView exist before setup touches them.
        inflate(context, R.layout.view_v_review_cards, this)
        // When no activity component is found, injection is skipped and the lateinit fields stay
        // unset, so a later setup call would throw on first access.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // The configured height is in dp and is converted to pixels before it is applied to
        // rootLayout.
        moduleConfig.height?.let { height ->
            rootLayout.setHeight(height.dpToPx())
        }

        moduleConfig.attributes.run {
            backgroundColor?.color?.let { setBackgroundColor(it.color()) }
            // The rating colour becomes a single-colour tint list, so the filled stars use it in
            // every state.
            ratingColor?.color?.let {
                val ratingBarTintList = it.color()
                ratingBar.progressTintList = ColorStateList.valueOf(ratingBarTintList)
            }
            reviewTitleFontSize?.let { titleTextView.textSize = it.toFloat() }
            reviewTitleFontColor?.color?.let { titleTextView.setTextColor(it.color()) }
            reviewTitleFontType
                ?.let { typefaces.getTypeface(it) }
                ?.let { titleTextView.typeface = it }
        }

        reviewCardAdapter = VReviewCardAdapter(
            moduleConfig = moduleConfig,
            typefaces = typefaces
        )

        recyclerView.adapter = reviewCardAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // Without a current product no request is made, and the view keeps its inflated defaults.
        // Every occurrence of "/products/" is removed from the product URL before it is passed to
        // judgeme, and the subscription is added to baseActivity.createDestroyDisposable.
        productContext.product?.let { product ->
            vennEndpoint.judgeme(product.productUrl.replace("/products/", ""))
                .subscriptionDefaults()
                .subscribe({ reviewsResponse ->
                    if (moduleConfig.attributes.showReviewsCount == true && reviewsResponse.totalReviews != null) {
                        val reviewCount =
                            context.getString(R.string.review_count, reviewsResponse.totalReviews.toString())
                        reviewCountTextView.visibility = View.VISIBLE
                        reviewCountTextView.text = reviewCount
                    }

                    // An empty review list hides the whole root layout, including any count or
                    // rating set just before.
                    rootLayout.visibility = if (reviewsResponse.reviews.isEmpty()) View.GONE else View.VISIBLE

                    ratingBar.rating = reviewsResponse.averageRating.toFloat()

                    reviewCardAdapter.setReviewCardConfig(reviewsResponse.reviews)
                }, Timber::e)
                .addTo(baseActivity.createDestroyDisposable)
        }
    }
}
