/*
 * Mirrors a ViewPager's drag state into a shared boolean holder. The flag is true while the user
 * drags and false when the pager is idle or settling. The other page callbacks do nothing.
 */
package app.ui.widget

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

class PageScrollStateListener(
    private val scrolling: Ref.BooleanRef,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) {
        scrolling.element = state == ViewPager.SCROLL_STATE_DRAGGING
    }
}
