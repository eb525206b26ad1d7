/*
 * Shows a product quantity picker and a call-to-action button as a configurable module. On
 * construction it inflates its layout and then injects its dependencies from the activity
 * component. `setup` applies the configured height and background and binds the picker to the
 * current product. It then sends quantity changes to `QuantitySelectorContext`, caps the quantity
 * by the selected variation's stock, and wires the button to route the configured link.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dorravex.android.R
import com.dorravex.android.application.LocalFormat
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.ShareUtil
import com.dorravex.android.ui.common.util.PriceColorUtils
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setHeight
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.ui.product.ProductVariationContext
import com.dorravex.android.ui.product.QuantitySelectorContext
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_v_product_quantity_picker.view.*

import timber.log.Timber

class VProductQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseModuleView {

    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var localFormat: LocalFormat
    @Inject
    lateinit var priceColorUtils: PriceColorUtils
    @Inject
    lateinit var productContext: ProductContext
    @Inject
    lateinit var productVariationContext: ProductVariationContext
    @Inject
    lateinit var quantitySelectorContext: QuantitySelectorContext
    @Inject
    lateinit var shareUtil: ShareUtil
    @Inject
    lateinit var typefaces: Typefaces
    @Inject
    lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_product_quantity_picker, this)

        // Injection runs after inflation. If no activity component is found, the lateinit fields
        // stay unset and `setup` throws when it first reads one.
        getActivityComponent(this)?.inject(this)
    }

    override fun onViewDidBecomeVisible() = super.onViewDidBecomeVisible()
    override fun onViewIsNoLongerVisible() = super.onViewIsNoLongerVisible()

    override fun setup(moduleConfig: ModuleConfig) {
        val attributes = moduleConfig.attributes

        // For example, a configured height of 100 becomes 132 dp before `dpToPx` converts it.
        moduleConfig.height?.let {
            // Configured height plus 32dp of extra room
            productQuantityPickerLayout
                .setHeight((it + 32).dpToPx())
        }

        attributes.backgroundColor?.color?.let {
            setBackgroundColor(it.color())
        }

        // With no product, the method stops after logging: height and background are already
        // applied, but the picker and button stay unconfigured.
        val product = productContext.getProduct() ?: run {
            Timber.e(RuntimeException("Product context was null"))
            return
        }
        quantityPickerView.setupForProduct(product)
        quantityPickerView.setupAttributes(moduleConfig.attributes)
        quantityPickerView.setDecrementsToZero(false)

        quantityPickerView.setListener { quantitySelectorContext.setQuantitySelected(it) }
        // Seeds the context with the picker's starting quantity so it holds a value before the
        // user changes anything.
        quantitySelectorContext.setQuantitySelected(quantityPickerView.currentQuantity)
        // The subscription lives until the activity's destroy disposable clears it, so each call
        // to `setup` adds another one.
        productVariationContext.selectedVariationObservable
            .subscriptionDefaults()
            .subscribe({ selectedVariationOptional ->
                if (selectedVariationOptional.isPresent()) {
                    // An empty selection leaves the current maximum unchanged.
                    quantityPickerView.setMaxQuantity(selectedVariationOptional.get().quantity)
                }
            }, { Timber.e(it) })
            .addTo(baseActivity.createDestroyDisposable)

        // Only the "placeBid" branch changes visibility: the button is hidden once the auction has
        // ended. Any other type keeps its current visibility with add-to-bag text.
        attributes.ctaLink?.let { link ->
            if (link.type != "placeBid") {
                addToBagButton.setButtonText(context.getString(R.string.add_to_bag))
            } else {
                addToBagButton.setButtonText(context.getString(R.string.place_bid))
                val auctionHasEnded = product.auctionHasEnded()
                addToBagButton.visibleOrGone(!auctionHasEnded)
            }

            addToBagButton.setOnClickListener {
                buttonLinker.routeLink(link)
            }
        }

        // Runs after the link branch, so a configured title replaces either default text.
        attributes.ctaButtonTitle?.let {
            addToBagButton.setButtonText(it)
        }
    }
}
