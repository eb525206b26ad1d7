/*
 * Places a search icon in the homepage toolbar that opens the search screen when tapped. An XML
 * attribute picks whether the button belongs to the left or the right toolbar slot. The matching
 * homepage navigation setting from the config then decides the visibility of its container.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.calendar.AppNavigator
import app.product.card.ViewUtils
import app.signup.ItemLayoutBinding
import app.ui.extensions.visibleIfNotNull
import app.ui.home.SearchToolbarButtonViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

class SearchToolbarButtonView : SearchToolbarButtonViewBase {

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    private lateinit var binding: ItemLayoutBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ): super(context, attrs, 0, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_toolbar_button, this, false)
        addView(view)

        val searchButton = ViewUtils.findChildViewById(R.id.searchButton, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.searchButton))
        val layout = view as FrameLayout
        binding = ItemLayoutBinding(layout, searchButton, layout, 0)

        // Without attrs the container keeps the visibility set in the layout file.
        attrs?.let { attrs ->
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SearchToolbarButton, 0, 0)
            try {
                // 0 places the button on the left of the homepage toolbar, anything else on the right
                if (typedArray.getInt(0, 1) == 0) {
                    binding.searchButtonContainer.visibleIfNotNull(vennConfig.info.homepageLeftShopNavigation)
                } else {
                    binding.searchButtonContainer.visibleIfNotNull(vennConfig.info.homepageRightShopNavigation)
                }
            } finally {
                typedArray.recycle()
            }
        }

        // The tap opens search the same way whichever side the button is on.
        binding.searchButton.setOnClickListener {
            router.launchSearchScreen()
        }
    }
}
