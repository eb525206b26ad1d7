/*
 * On page selection, it sets the shared image preference context to the alt text of the discover
 * image preference whose index matches the position, or to null if none matches.
 */
package app.discover

import androidx.viewpager.widget.ViewPager

class ImagePreferencePageListener(
        private val fragment: DiscoverFragment
): ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        val altText = fragment.vennConfig.info.discoverImagePreferences?.firstOrNull { it.index == position }
        fragment.imagePreferenceContext.first = altText?.altText
    }
}
