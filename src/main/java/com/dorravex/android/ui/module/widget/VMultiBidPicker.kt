/*
 * Lists one MultiBidVariationView for each variation of the current product and submits a combined
 * bid for them. Product data comes from the injected ProductContext. Bids live in
 * MultiBidContext.variationBids, a map keyed by variation id that this view replaces with an empty
 * map at construction and resets through clearBidSettings in setup. The bid button reads that map.
 * It checks each bid against its variation's price, requires customer approval, then sums amount
 * times quantity and routes to the auction bid screen with that total.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.account.CustomerApprovalService
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.VennButton
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.MultiBidContext
import com.dorravex.android.ui.product.MultiBidVariationView
import com.dorravex.android.ui.product.ProductContext
import java.math.BigDecimal
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

class VMultiBidPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productContext: ProductContext

    @Inject
    lateinit var multiBidContext: MultiBidContext

    @Inject
    lateinit var customerApprovalService: CustomerApprovalService

    @Inject
    lateinit var router: Router

    override fun onViewDidBecomeVisible() {
        super.onViewDidBecomeVisible()
    }

    override fun onViewIsNoLongerVisible() {
        super.onViewIsNoLongerVisible()
    }

    init {
        init(attrs)
    }

    /**
     * Injection has to come before variationBids is touched, because multiBidContext is a lateinit
     * injected field.
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_multi_bid_picker, this)
        getActivityComponent(this)?.inject(this)
        multiBidContext.variationBids = HashMap()

        findViewById<VennButton>(R.id.placeBidButton).setOnClickListener {
            // A failed check simply ends the click without any message.
            if (!validateBids()) {
                return@setOnClickListener
            }

            // When the customer lacks approval, this listener does nothing further.
            if (customerApprovalService.checkCustomerHasApproval()) {
                productContext.product?.id?.let { productId ->
                    val productPrice = calculateTotal()
                    // A zero total is never routed. This happens with an empty map or when every
                    // quantity is 0.
                    if (productPrice > BigDecimal.valueOf(0)) {
                        router.goToAuctionBid(productId, productPrice)
                    }
                }
            }

        }
    }

    /**
     * The loop does not stop early: one bid below its price makes the result false for good. A bid
     * whose variation id has no match in the product is skipped and cannot fail. For example, a
     * price of 10.00 with a bid of 9.50 returns false.
     */
    private fun validateBids() : Boolean {
        var result = true
        multiBidContext.variationBids.forEach { (variationId, variationBid) ->
            val variationPrice = productContext.product?.variations?.find { it.variationId == variationId }
            if (variationPrice != null) {
                if (variationBid.bidAmount < BigDecimal(variationPrice.price)) {
                    result = false
                }
            }
        }

        return result
    }

    /**
     * Each bid counts as amount times quantity. For example, bids of 5.00 × 2 and 3.50 × 1 give
     * 13.50.
     */
    private fun calculateTotal() : BigDecimal {
        var total = BigDecimal.valueOf(0)

        multiBidContext.variationBids.forEach { (_, variationBid) ->
            total += (variationBid.bidAmount * BigDecimal.valueOf(variationBid.quantity.toLong()))
        }

        return total
    }

    override fun setup(moduleConfig: ModuleConfig) {
        // Clearing the bid settings first stops bids from an earlier setup carrying over into the
        // new rows.
        multiBidContext.clearBidSettings()

        moduleConfig.attributes.apply {
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }
        }


        // Removing the old rows keeps a repeated setup from stacking duplicates. A null product
        // only logs the error and leaves the existing rows as they are.
        productContext.product?.let { product ->
           findViewById<LinearLayout>(R.id.variationsLayout).removeAllViews()

            product.variations.forEach {
                val multiBidVariationView = MultiBidVariationView(context)
                multiBidVariationView.setupWithVariation(moduleConfig, product, it)
                // Each row fills the width and takes its own content height.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                findViewById<LinearLayout>(R.id.variationsLayout).addView(multiBidVariationView, layoutParams)
            }


        } ?: Timber.e(RuntimeException("Product context was null"))
    }
}
