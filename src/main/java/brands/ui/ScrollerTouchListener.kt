/*
 * Intercepts touches whose y lies within the header's top and bottom and sends them to the header.
 * Other events in an intercepted gesture go to the list child under them.
 */
package brands.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollerTouchListener(
    private val decoration: FastScrollerDecoration,
    private val recyclerView: RecyclerView
) : RecyclerView.SimpleOnItemTouchListener() {

    /**
     * Receives the rest of a gesture that began inside the header band. Later events outside the
     * band go to the child under them, if any.
     */
    override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {
        if (motionEvent.y <= decoration.headerView.bottom &&
                motionEvent.y >= decoration.headerView.top) {
            decoration.headerView.onTouchEvent(motionEvent);
        } else {
            val rvChild: View? = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
            rvChild?.onTouchEvent(motionEvent);
        }
    }


    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        // Any exception while reading the header bounds counts as not intercepting.
        return try {
            motionEvent.y <= decoration.headerView.bottom &&
                    motionEvent.y >= decoration.headerView.top;
        } catch (ex: Exception) {
            false;
        }
    }
}
