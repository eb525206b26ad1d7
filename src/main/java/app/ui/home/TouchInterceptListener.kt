/*
 * Claims a gesture when the press starts at or above the sticky header's bottom edge. With no
 * header the bound is 0, so only presses at y ≤ 0 are claimed. Exceptions are logged and count as
 * not claimed.
 */
package app.ui.home

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2

/**
 * Intercepts touches that go down on the sticky header view.
 */
private class TouchInterceptListener(private val owner: StickyHeaderDecoration) :
    RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        try {
            return if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                val y = motionEvent.y
                y <= (owner.stickyHeader?.second?.itemView?.bottom ?: 0)
            } else {
                false
            }
        } catch (ex: Exception) {
            Logger2.e(ex)
        }
        return false
    }
}
