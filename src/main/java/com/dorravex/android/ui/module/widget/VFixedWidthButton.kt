/*
 * Shows a styled button at a configured width that routes the module's link when tapped. setup
 * passes the whole config to styledButton first and then applies width and background on top. It
 * attaches the click handler only if a link exists. A link of type placeBid also starts a
 * once-per-second check that hides the button after the product's auction has ended.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.model.config.ModuleConfig
import com.dorravex.android.model.config.color
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.dpToPx
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.setWidth
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.module.BaseModuleView
import com.dorravex.android.ui.product.ProductContext
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_v_fixed_width_button.view.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VFixedWidthButton @JvmOverloads constructor(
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
    lateinit var productContext: ProductContext

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_v_fixed_width_button, this)
    }

    init {
        init(attrs)
        getActivityComponent()?.inject(this)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        styledButton.setup(moduleConfig)
        moduleConfig.attributes.apply {
            width?.let {
                styledButton.setWidth(it.dpToPx())
            }

            // The background goes on this frame, not on styledButton.
            backgroundColor?.color?.let {
                setBackgroundColor(it.color())
            }

            // The placeBid case adds polling but does not replace routing; the same click handler
            // is still attached below.
            link?.let { link ->
                when (link.type) {
                    "placeBid" -> {
                        setupAsAuctionPlaceBid()
                    }
                }

                styledButton.setOnClickListener {
                    buttonLinker.routeLink(link)
                }
            }
        }
    }

    private fun setupAsAuctionPlaceBid() {
        // startWith(1L) gives an immediate first check before the one-second interval begins; if
        // productContext has no product, a tick does nothing.
        val disposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .startWith(1L)
                .subscriptionDefaults()
                .subscribe({
                    productContext.product?.apply {
                        val hasAuctionEnded = auctionHasEnded()
                        // Visible while the auction is still running, gone once it has ended.
                        styledButton.visibleOrGone(
                                when (hasAuctionEnded) {
                                    true -> false
                                    false -> true
                                }
                        )
                    }
                }, {
                    // An error is logged and, as in any RxJava stream, ends the subscription, so
                    // the visibility checks stop.
                    Timber.e(it)
                })
        // The subscription is held by baseActivity's createDestroyDisposable rather than by this
        // view, so its lifetime follows that container.
        disposable.addTo(baseActivity.createDestroyDisposable)
    }
}
