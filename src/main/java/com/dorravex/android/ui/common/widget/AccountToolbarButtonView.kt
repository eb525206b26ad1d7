/*
 * A toolbar account button that inflates its own layout and takes its dependencies from the
 * activity component. It shows or hides itself from an XML attribute combined with configuration
 * flags. A tap opens the account screen through the router. Injection runs before the attributes
 * are read, because that step reads vennConfig.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.basket.BasketService
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import javax.inject.Inject

class AccountToolbarButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    @Inject
    lateinit var router: Router
    @Inject
    lateinit var baseActivity: BaseActivity
    @Inject lateinit var basketService: BasketService
    @Inject lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_account_toolbar_button, this)

        // This must run before the attribute block, which reads the lateinit vennConfig.
        getActivityComponent(this)?.inject(this)

        attrs?.let { attributes ->
            val typedArray = context.theme.obtainStyledAttributes(
                    attributes,
                    R.styleable.AccountToolbarButtonView,
                    0, 0)
            try {
                // Attribute 0 defaults to 1. A value of 0 follows homepageLeftAccountNavigation.
                // Any other value shows the button when accountAndBasketNavigationMenu is set, and
                // otherwise follows navigationAccount. Without attrs, visibility stays as
                // inflated.
                when(typedArray.getInt(0, 1)) {
                    0 -> findViewById<FrameLayout>(R.id.accountToolbarButtonLayout).visibleOrGone(
                        vennConfig.infoConfig.homepageLeftAccountNavigation)
                    else -> findViewById<FrameLayout>(R.id.accountToolbarButtonLayout).visibleOrGone(
                        if (vennConfig.infoConfig.accountAndBasketNavigationMenu) {
                            true
                        }else {
                            vennConfig.infoConfig.navigationAccount
                        }
                    )
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                typedArray.recycle()
            }
        }

        // The listener sits on the inner ImageView, so hiding the layout also removes the tap
        // target.
        findViewById<ImageView>(R.id.accountButton).setOnClickListener {
            router.goToAccountActivity()
        }
    }
}
