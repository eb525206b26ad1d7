/*
 * A toolbar basket button with a count badge. After inflating and injection, optional XML
 * attributes tint the icon and badge and can force the button to be visible; otherwise
 * configuration flags decide. A subscription to the basket's total count keeps the badge current
 * and is disposed through the hosting activity. A tap opens the basket through the router.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.basket.BasketService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class BasketToolbarButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    @Inject lateinit var router: Router
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var basketService: BasketService
    @Inject lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_basket_toolbar_button, this)

        getActivityComponent(this)?.inject(this)

        // This stays false when no attributes are given, leaving visibility to the configuration
        // flags alone.
        var showBasketAlways = false

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.BasketToolbarButtonView,
                    0, 0)
            try {
                // Missing attributes fall back to the toolbar colour resources and to false.
                val iconColor = typedArray.getColor(0, context.getColor(R.color.toolbarWidgetColor))
                val toolbarColour = typedArray.getColor(1, context.getColor(R.color.toolbarColor))
                showBasketAlways = typedArray.getBoolean(2, false)

                findViewById<ImageView>(R.id.basketButton).setColorFilter(iconColor)

                // The badge background takes the icon colour and its number takes the toolbar
                // colour, so the digits contrast with the badge.
                findViewById<FrameLayout>(R.id.notificationsNumberLayout).apply {
                    (background).setTint(iconColor)
                }

                findViewById<TextView>(R.id.notificationsNumberTextView)
                        .setTextColor(toolbarColour)
            } finally {
                typedArray.recycle()
            }
        }

        // The button is visible if any of navigationBasket, accountAndBasketNavigationMenu,
        // wishlistAndBasketNavigationMenu or showBasketAlways is true, and hidden only when all
        // are false.
        findViewById<FrameLayout>(R.id.basketToolbarButtonLayout).visibleOrGone(
            if (vennConfig.infoConfig.navigationBasket) {
                true
            }else if (vennConfig.infoConfig.accountAndBasketNavigationMenu) {
                true
            }else if (vennConfig.infoConfig.wishlistAndBasketNavigationMenu || showBasketAlways) {
                true
            }else {
                false
            }
        )

        // Badge text shrinks to fit, from 11dp down to 1dp in 1dp steps, so counts with several
        // digits stay inside the badge.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                findViewById(R.id.notificationsNumberTextView),
                1,
                11,
                1,
                TypedValue.COMPLEX_UNIT_DIP)

        // The badge is hidden at zero, and a total of 3 shows "3". Errors are only logged. The
        // subscription is added to createDestroyDisposable, which ties its disposal to the
        // activity.
        basketService.observeTotalCount()
                .subscriptionDefaults()
                .subscribe({ totalNumber ->
                    findViewById<FrameLayout>(R.id.notificationsNumberLayout).visibility =
                            if (totalNumber > 0) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.notificationsNumberTextView).text =
                            totalNumber.toString()
                }, {
                    Timber.e(it)
                })
                .addTo(baseActivity.createDestroyDisposable)

        findViewById<ImageView>(R.id.basketButton).setOnClickListener {
            router.goToBasket()
        }
    }

}
