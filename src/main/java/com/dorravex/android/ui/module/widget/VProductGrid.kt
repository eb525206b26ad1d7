/*
 * Module view that shows a limited number of products from one category in two columns.
 * Construction inflates the layout and injects the activity and the products service through the
 * activity component. Setup relies on that injection, since it uses both fields. Setup applies an
 * optional background color, then fetches the category's products, trims them to the limit and
 * passes them to showProducts, which rebuilds both columns. The subscription is added to the
 * activity's destroy disposable, so it is disposed along with the activity.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dorravex.android.R
import com.dorravex.android.model.Product
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.ProductCellConfig
import com.dorravex.android.ui.common.widget.ProductCellView
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import javax.inject.Inject

class VProductGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var productsService: ProductsService

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_product_grid, this)

        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        with(moduleConfig.attributes) {
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }

            // The limit defaults to 10 when the config gives none. When categoryId is null,
            // nothing is fetched and the columns stay as inflated.
            val productLimit = productLimit ?: 10
            categoryId?.let {
                productsService.fetchProductsByCategory(it, null)
                    .subscriptionDefaults()
                    .subscribe({
                        // Only the first productLimit items are shown, so 25 fetched products with
                        // a limit of 10 show 10. Errors are only logged.
                        showProducts(it.take(productLimit))
                    }, {
                        Timber.d(it)
                    }).addTo(baseActivity.createDestroyDisposable)
            }
        }
    }

    private fun showProducts(products: List<Product>) {
        // Both columns are cleared first, so a repeat setup or a later emission replaces the
        // products instead of appending to them.
        findViewById<LinearLayout>(R.id.column1Layout).removeAllViews()
        findViewById<LinearLayout>(R.id.column2Layout).removeAllViews()
        for ((i, product) in products.withIndex()) {
            val productView = ProductCellView(context, false).apply {
                setMarginOverrides(0, 0)
                this@VProductGrid.getActivityComponent()?.inject(this)
                bind(product, ProductCellConfig())
            }
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 8.dpToPx()
                marginStart = 8.dpToPx()
                marginEnd = 8.dpToPx()
                bottomMargin = 8.dpToPx()
            }
            // Products alternate between the two columns
            if (i % 2 == 0) {
                // Indexes 0, 2 and 4 go to the first column and 1 and 3 to the second, so five
                // products give columns of three and two.
                findViewById<LinearLayout>(R.id.column1Layout).addView(productView, layoutParams)
            } else {
                findViewById<LinearLayout>(R.id.column2Layout).addView(productView, layoutParams)
            }
        }
    }

}
