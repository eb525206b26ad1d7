/*
 * Inflates the toolbar button layout into this frame and fills the injected router and config from
 * the activity component. It then shows or hides the layout according to a config flag, and sends
 * clicks on the button to the router's bookmarks screen. All of this happens once, during
 * construction.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import kotlinx.android.synthetic.main.view_bookmark_toolbar_button.view.*
import javax.inject.Inject

/**
 * Used for the wishlist icon in the app top toolbar.
 */
class BookmarkToolbarButtonView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_bookmark_toolbar_button, this)

        // Injection has to run before the next line reads vennConfig. The layout is inflated first
        // so that the synthetic view references resolve.
        getActivityComponent()?.inject(this)

        bookmarkToolbarButtonLayout.visibleOrGone(vennConfig.infoConfig.wishlistAndBasketNavigationMenu)

        bookmarkButton.setOnClickListener {
            router.goToBookmarksActivity()
        }
    }
}
