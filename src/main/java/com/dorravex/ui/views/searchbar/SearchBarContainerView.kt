/*
 * Declares a FrameLayout whose nested sealed ContainerState is either WithLogo, which carries a
 * show flag, or WithWishlist, which carries a search-query callback and a wishlist-click callback.
 */
package com.dorravex.ui.views.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SearchBarContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0) {

  sealed class ContainerState {

    data class WithLogo(val showLogo: Boolean) : ContainerState()

    data class WithWishlist(
      val onSearchRequested: (String) -> Unit,
      val onWishlistClicked: () -> Unit,
    ) : ContainerState()
  }
}
