/*
 * Account toolbar button: it inflates its layout, builds the binding by hand from the child views
 * it finds, then uses the optional navigationPosition XML attribute and VennConfig flags to decide
 * whether the button is shown. A click asks the ShopView router to scroll to the top, and the icon
 * comes from VennIconProvider. init reads vennConfig and resourceProvider directly, so both need
 * values by the time the constructor runs.
 */
package com.dorravex.ui.views

import accountbinding.AccountToolbarButtonBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.util.IntRanges
import app.basket4.BasketRepository
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.VennConfig
import app.ui.util.setVisible
import app.dropdown.VennIconProvider
import javax.inject.Inject
import app.crypto.ShopView
import toolbar.ToolbarButtonBase

internal class AccountToolbarButtonView(
    context: Context,
    attrs: AttributeSet?,
) : ToolbarButtonBase(context, attrs, 0, 0) {
    val binding: AccountToolbarButtonBinding

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_account_toolbar_button, this, false)
        addView(rootView)
        // If accountButton is missing, construction fails, and the message names the absent ID's
        // resource.
        val accountButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.accountButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.accountButton),
            )
        val layout = rootView as FrameLayout
        binding = AccountToolbarButtonBinding(layout, accountButton, layout)

        // Without XML attributes this visibility step is skipped, and the inflated view keeps the
        // visibility set in its layout.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                IntRanges.accountToolbarButtonStyleable,
                DEFAULT_FLAGS,
                DEFAULT_FLAGS,
            ).apply {
                try {
                    // Position 0 is the left side of the toolbar.
                    val navPos = getInt(R.styleable.AccountToolbarButtonView_atb_navigationPosition, 1)
                    if (navPos == 0) {
                        rootView.visibility = if (vennConfig.info.homepageLeftAccountNavigation) View.VISIBLE else View.GONE
                    } else {
                        // Any non-zero position shows the button when at least one of these three
                        // flags is true; for example, position 2 with only navigationAccount true
                        // gives VISIBLE.
                        rootView.visibility = if (vennConfig.info.accountAndBasketNavigationMenu ||
                            vennConfig.info.navigationAccount ||
                            vennConfig.info.homepageRightAccountNavigation
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                } finally {
                    // Recycled in finally, so the TypedArray is released even if reading the
                    // config throws.
                    recycle()
                }
            }
        }

        accountButton.setOnClickListener {
            router.scrollToTop()
        }

        accountButton.setImageDrawable(resourceProvider.getAccountDrawable())
    }

    fun setToolbarButtonLayoutVisible(visible: Boolean) {
        binding.accountToolbarButtonLayout.setVisible(visible)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var basketService: BasketRepository

    @Inject
    lateinit var resourceProvider: VennIconProvider
}
