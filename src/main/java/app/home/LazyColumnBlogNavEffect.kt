/*
 * Shows the blog navigation image when the homepageRightBlogNavigation config flag is set and
 * sends its clicks to the fragment's onBlogClick. Otherwise it hides the image.
 */
package app.home

import android.view.View
import co.tapcart.app.storefront.R

class LazyColumnBlogNavEffect(
    private val fragment: HomeFragment
) {
    suspend operator fun invoke() {
        if (fragment.vennConfig.config.homepageRightBlogNavigation) {
            // If the binding or blogNavImage is null, nothing loads, no listener is attached and
            // visibility stays as it was.
            fragment.binding?.blogNavImage?.let {
                // Load the blog icon into the nav image
                val imageLoader = e6.a_2.a0(it.context)
                val request = p6.g_2.a_2(it.context)
                request.c = R.drawable.ic_blog
                request.e(it)
                request.b(true)
                request.L = 1
                request.F = R.drawable.ic_logo
                request.G = null
                imageLoader.b(request.a())

                it.setOnClickListener {
                    fragment.onBlogClick()
                }

                it.visibility = View.VISIBLE
            }
        } else {
            // GONE removes the image from layout, so it takes no space.
            fragment.binding?.blogNavImage?.visibility = View.GONE
        }
    }
}
