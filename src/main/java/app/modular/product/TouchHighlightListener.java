/*
 * Touch listener whose result depends only on the event's action, whatever value type holds, so it
 * decides which events still reach the view's own touch handling.
 */
package app.modular.product;

import android.view.MotionEvent;
import android.view.View;

public final class TouchHighlightListener implements View.OnTouchListener {
    public final int type;

    public TouchHighlightListener(int type) {
        this.type = type;
    }

    /** Consumes move events and lets all others through. */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                return event.getAction() == MotionEvent.ACTION_MOVE;
            default:
                return event.getAction() == MotionEvent.ACTION_MOVE;
        }
    }
}
