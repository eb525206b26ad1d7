/*
 * Shows a row of tag badges for the current product. Construction inflates the layout and injects
 * the product context and app config. setup then tests the product against the configured cell
 * tags and appends a ProductCellTagView and an 8 dp spacer to tagLayout for each match. Injection
 * must have run before setup, since both injected fields are lateinit.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.ProductCellTagConfig
import com.dorravex.android.ui.common.logic.getLowestPricedVariantion
import com.dorravex.android.ui.common.logic.isAuction
import com.dorravex.android.ui.common.logic.isOnSale
import com.dorravex.android.ui.common.logic.isOutOfStock
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.common.widget.ProductCellTagView
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import javax.inject.Inject

class VProductTags : FrameLayout, BaseModuleView {

    /**
     * Supplies the product whose tags are shown; when its product is null, setup only applies the
     * height.
     */
    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var vennConfig: VennConfig

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every shorter constructor delegates here, so init runs once whichever constructor is used.
     */
    constructor(
                context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int
            ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_product_tags, this)

        // With no activity component, injection is skipped and the lateinit fields stay unset, so
        // a later setup call would throw.
        getActivityComponent()?.inject(this)

    }

    override fun setup(moduleConfig: ModuleConfig) {
        // An optional module height, in dp, is converted to pixels and set on the tag row; without
        // it the layout's own height stays.
        moduleConfig.height?.let { height ->
            val tagLayout = findViewById<LinearLayout>(R.id.tagLayout)
            tagLayout.setHeight(height.dpToPx())
        }

        val product = productContext.product
        if(product != null) {
            // The out-of-stock tag is looked up by type and added before any tag from the loop
            // below, only when both the config entry exists and the product is out of stock.
            val outOfStockTag = vennConfig.infoConfig.productCellTags?.find { productTag -> productTag.type == "outOfStock" }
            if (product.isOutOfStock(vennConfig) && outOfStockTag != null) {
               addProductTagView(outOfStockTag)
            }
            // A product with no lowest-priced variation counts as not on sale.
            val isOnSale = product.getLowestPricedVariantion()?.isOnSale() ?: false
            val isAuction = product.isAuction()
            // Each configured tag is tested in config order against three independent rules (sale
            // type, auction type, tag string present in the product's tags), and each rule that
            // matches adds a view.
            vennConfig.infoConfig.productCellTags?.forEach { productTag ->
                if(productTag.type == "sale" && isOnSale)
                    addProductTagView(productTag)
                if(productTag.type == "auction" && isAuction)
                    addProductTagView(productTag)
                productTag.tag?.let {
                    if(product.tags.contains(it))
                        addProductTagView(productTag)
                }
            }

        }
    }

    /**
     * Each tag, including the last, is followed by an 8 dp spacer.
     */
    private fun addProductTagView(productCellTagConfig: ProductCellTagConfig) {
            val productTagView = ProductCellTagView(context)
            productTagView.setup(productCellTagConfig)
            val tagLayout = findViewById<LinearLayout>(R.id.tagLayout)
            tagLayout.addView(productTagView)
            val spacer = Space(context)

            findViewById<LinearLayout>(R.id.tagLayout).addView(spacer)
            spacer.setWidth(8.dpToPx())
    }
}
