/*
 * Bookmark toolbar button: it inflates its layout, checks for the bookmarkButton child and shows
 * the root only when the wishlistAndBasketNavigationMenu flag is on. A click calls the router's
 * openProfile.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.VennConfig
import javax.inject.Inject
import app.crypto.ShopView
import toolbar.ToolbarButtonContainer

internal class BookmarkToolbarButtonView(
    context: Context,
    attrs: AttributeSet?,
) : ToolbarButtonContainer(context, attrs, 0, 0) {

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_bookmark_toolbar_button, this, false)
        addView(rootView)

        // Construction fails, with the missing ID's resource name in the message, if this child is
        // absent.
        val bookmarkButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.bookmarkButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.bookmarkButton),
            )
        val layout = rootView as FrameLayout

        // The flag is read once in init, so later config changes do not update the visibility.
        layout.visibility =
            if (vennConfig.info.wishlistAndBasketNavigationMenu) View.VISIBLE else View.GONE

        bookmarkButton.setOnClickListener {
            router.openProfile()
        }
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: ShopView
}
