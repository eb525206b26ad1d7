/*
 * Shows a configurable module made of a styled title and a horizontally scrolling product
 * carousel. Construction inflates the layout, injects dependencies and connects the recycler view
 * to one adapter. Setup then applies the height and title styling from the ModuleConfig. Depending
 * on recommendationType, it subscribes to either recently viewed products or related products for
 * the product in context. Each result drops the current product and items with no variation in
 * stock, shows or hides the carousel, and hands the list to the adapter.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.logic.getFirstVariationInStock
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setupForProducts
import com.dorravex.android.ui.common.widget.ProductAdapter
import com.dorravex.android.ui.common.widget.ProductCellConfig
import com.dorravex.android.ui.data.ProductRecommendationsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.toTextAlignment
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.RecentlyViewedService
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_v_product_recommendations.view.*
import timber.log.Timber
import javax.inject.Inject

class VProductRecommendations @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    /**
     * Filled by getActivityComponent in init; reading any of these before injection throws,
     * because they are lateinit.
     */
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var productContext: ProductContext
    @Inject lateinit var productRecommendationsService: ProductRecommendationsService
    @Inject lateinit var recentlyViewedService: RecentlyViewedService
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Created once per view, before injection, and reused by every setup call; each subscription
     * result replaces its product list through setProducts.
     */
    private val productAdapter = ProductAdapter(
        matchDirection = MatchDirection.height,
        verticalMargin = 8,
        horizontalMargin = 8,
        productCellConfig = ProductCellConfig(influencedByTag = "influenced_by_zalrizo")
    )

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_product_recommendations, this)
        // Must run before the next line, which reads the injected vennConfig.
        getActivityComponent(this)?.inject(this)

        recyclerView.setupForProducts(vennConfig)
        recyclerView.adapter = productAdapter
        // Horizontal and not reversed, so products scroll left to right in list order.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let {
            // The configured height is in dp and is converted to pixels; only the recycler view is
            // resized.
            recyclerView.setHeight(it.dpToPx())
        }

        moduleConfig.attributes.apply {
            bodyText?.let { titleTextView.text = it }
            capitalised?.let { titleTextView.isAllCaps = it }
            // If the font type has no matching typeface, the title keeps its current one.
            fontType?.let { typefaces.getTypeface(it) }?.let { titleTextView.typeface = it }
            // TextView.setTextSize(float) treats the value as sp.
            fontSize?.let { titleTextView.textSize = it.toFloat() }
            // A null at any step of the colour chain leaves the title colour unchanged.
            fontColor?.color?.color()?.let { titleTextView.setTextColor(it) }
            textAlignment?.let { titleTextView.textAlignment = it.toTextAlignment() }
            // Any other value, including null, starts no subscription, so the title is styled but
            // the carousel keeps its layout visibility.
            when (recommendationType) {
                "recentlyViewed" -> {
                    // The subscription is added to the activity's createDestroyDisposable so it is
                    // disposed along with that container.
                    recentlyViewedService.recentlyViewedProduct
                        .subscriptionDefaults()
                        .subscribe(
                            { products: List<Product> ->
                                // Skip the product being viewed and anything without stock
                                val availableProducts = products.filter { it.id != productContext.product?.id }.filter { product ->
                                    product.getFirstVariationInStock() != null
                                }
                                // For example, if the stream gives only the product being viewed
                                // and one out-of-stock item, the list is empty and the carousel is
                                // hidden.
                                carouselLayout.isVisible = availableProducts.isNotEmpty()
                                productAdapter.setProducts(availableProducts)
                            },
                            { Timber.e(it) }
                        )
                        .addTo(baseActivity.createDestroyDisposable)
                }
                "zalrizoRelatedProducts" -> {
                    // The id falls back to an empty string when no product is in context.
                    productRecommendationsService.fetchRelatedProducts(productContext.product?.id ?: "", 10)
                        .subscriptionDefaults()
                        .subscribe(
                            { products: List<Product> ->
                                val availableProducts = products.filter { it.id != productContext.product?.id }.filter { product ->
                                    product.getFirstVariationInStock() != null
                                }
                                // The same filtering as the recently viewed branch: the viewed
                                // product and anything without stock are removed before the
                                // visibility check.
                                carouselLayout.isVisible = availableProducts.isNotEmpty()
                                productAdapter.setProducts(availableProducts)
                            },
                            { Timber.e(it) }
                        )
                        .addTo(baseActivity.createDestroyDisposable)
                }
            }
        }
    }
}
