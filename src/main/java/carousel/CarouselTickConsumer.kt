package carousel

import app.ui.widget.ImageCarouselView
import app.ui.widget.RewardsPagerAdapter
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * On each tick, turns the carousel's pager to the next page, back to the first after the last;
 * while the person drags the pager, the tick is skipped.
 */
class CarouselTickConsumer(
    private val carousel: ImageCarouselView,
    private val adapter: RewardsPagerAdapter,
    private val isBeingDragged: Ref.BooleanRef,
) : Consumer<Long> {
    override fun accept(tick: Long) {
        val pager = carousel.binding.viewPager
        val next = if (pager.currentItem < adapter.count - 1) pager.currentItem + 1 else 0
        if (!isBeingDragged.element) {
            pager.setCurrentItem(next, true)
        }
    }
}
