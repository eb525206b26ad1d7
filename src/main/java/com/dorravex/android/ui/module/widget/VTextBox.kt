/*
 * A module view that styles one text box from a module config and can fill it with data from the
 * current product. Inflation and dependency injection run in the constructor, so setup must be
 * called afterwards. Setup applies each non-null attribute and leaves the layout's defaults for
 * the rest. A named product attribute is applied last and replaces the text. The auction summary
 * mode starts two subscriptions tied to the activity's destroy disposable: a one-second ticker
 * that redraws the text, and a poll that writes the latest bid count into a field the ticker
 * reads.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.account.AuctionBidService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.logic.getDisplayName
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.formatAsCountdown
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.ProductShareButtonsView
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.module.util.toTextAlignment
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.view_v_textbox.view.*

import org.threeten.bp.Duration
import org.threeten.bp.Instant

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class VTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    /**
     * Latest polled bid count. It stays null until the first poll result arrives, and until then
     * the ticker shows only the countdown.
     */
    private var bidCount: Int? = null

    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var typefaces: Typefaces
    @Inject
    lateinit var auctionBidService: AuctionBidService
    @Inject
    lateinit var productContext: ProductContext

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_textbox, this)
        // Setup reads the lateinit fields below, so the view must sit in an activity whose
        // component is found here; otherwise injection is skipped.
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        with (moduleConfig.attributes) {
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }

            bodyText?.let {
                textBox.text = it
            }

            capitalised?.let {
                textBox.isAllCaps = it
            }

            fontType?.let {
                typefaces.getTypeface(it)?.let {
                    textBox.typeface = it
                }
            }

            fontSize?.let {
                // The TextView textSize setter takes scaled pixels, so the configured number is
                // used as sp.
                textBox.textSize = it.toFloat()
            }

            fontColor?.color?.let {
                textBox.setTextColor(it.color())
            }

            padding?.let {
                // Only the horizontal padding comes from the config; the vertical padding is
                // fixed. For example, padding 8 gives 8dp left and right and 2dp top and bottom,
                // each converted to pixels.
                val horizontalPadding = it.dpToPx()
                val verticalPadding = 2.dpToPx()
                textBoxLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }

            textAlignment?.let {
                textBox.textAlignment = it.toTextAlignment()
            }

            link?.let { linkConfig ->
                textBox.setOnClickListener { buttonLinker.routeLink(linkConfig) }
            }

            // Clearing first keeps repeated setup calls from stacking more than one share view.
            if (showProductButtons == true) {
                sideButtonsLayout.removeAllViews()
                sideButtonsLayout.addView(ProductShareButtonsView(context))
            }

            // This runs after bodyText, so product data overwrites any configured text.
            productAttribute?.let {
                setupWithProductAttribute(it)
            }
        }
    }

    private fun setupWithProductAttribute(attribute: String) {
        when (attribute) {
            "name" -> {
                textBox.text = productContext.product?.getDisplayName(vennConfig)
            }
            "brandTag" -> {
                val product = productContext.product
                // The first tag whose lowercase form starts with "brand_" is used, and one of
                // three prefix casings is stripped. For example, "Brand_Acme" becomes "Acme". With
                // no product or no matching tag the result is empty and the box is hidden.
                val brand = product?.tags?.firstOrNull { it.toLowerCase().startsWith("brand_") }
                    ?.removePrefix("Brand_")
                    ?.removePrefix("brand_")
                    ?.removePrefix("BRAND_")
                    .orEmpty()
                textBox.text = brand
                textBox.visibleOrGone(brand.isNotEmpty())
            }
            "supplierTag" -> {
                val product = productContext.product
                val supplier = product?.tags?.firstOrNull { it.toLowerCase().startsWith("supplier_") }
                    ?.removePrefix("Supplier_")
                    ?.removePrefix("supplier_")
                    ?.removePrefix("SUPPLIER_")
                    .orEmpty()
                // The formatted text is set even when the supplier is empty, but the next line
                // hides the box in that case.
                textBox.text = context.getString(R.string.sold_by, supplier)
                textBox.visibleOrGone(supplier.isNotEmpty())
            }
            "vendor" -> {
                val product = productContext.product
                val vendor = product?.vendor.orEmpty()
                textBox.text = vendor
                textBox.visibleOrGone(vendor.isNotEmpty())
            }
            "auctionSummary" -> setupAsAuctionSummary()
        }
    }

    // Refreshes the countdown every second and polls the bid count shown beside it
    private fun setupAsAuctionSummary() {
        // With no product, no subscription starts and the text keeps whatever setup gave it.
        productContext.product?.let { product ->
            Observable.interval(1, TimeUnit.SECONDS)
                .subscriptionDefaults()
                .subscribe {
                    // Ticks are skipped while there is no end time, so the previous text stays.
                    val auctionEndTime = product.auctionEndTime ?: return@subscribe
                    when {
                        // After the end time passes, every tick rewrites the finished message; the
                        // interval keeps running until the activity is destroyed.
                        auctionEndTime.isBefore(Instant.now()) -> {
                            textBox.text = context.getString(R.string.auction_finished)
                        }
                        else -> {
                            val timeLeft = Duration.between(Instant.now(), auctionEndTime)
                            val timeLeftText = timeLeft.formatAsCountdown()
                            bidCount?.let { bidCount ->
                                val bidCountText = context.getString(R.string.auction_bids, bidCount)
                                // For example, a countdown of 01:05:00 with 3 bids shows the
                                // countdown text, then " | ", then the formatted bid string.
                                textBox.text = "$timeLeftText | $bidCountText"
                            } ?: run {
                                textBox.text = timeLeftText
                            }
                        }
                    }
                }.addTo(baseActivity.createDestroyDisposable)
            // Each polled count only updates the field, so a new count shows on the next tick, up
            // to a second later. Poll errors are logged, and the last count stays in place.
            auctionBidService.pollForAuctionBidCount(product.id)
                .subscriptionDefaults()
                .subscribe({ bidCount = it }, { Timber.e(it) })
                .addTo(baseActivity.createDestroyDisposable)
        }
    }
}
