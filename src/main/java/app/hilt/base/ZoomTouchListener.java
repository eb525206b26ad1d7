/*
 * Touch handler for a ZoomableImageView that pans the image and detects taps. Every event first
 * goes to the view's scale detector, and then the current matrix translation is read. The view's
 * mode and its last and start points are shared state carried between events. One-finger drags pan
 * only when zoomed above minScale, two-finger gestures pan as well, and panning keeps the
 * translation between -right and 0 horizontally and between -bottom and 0 vertically. After each
 * event the matrix is applied, the view is redrawn and the event is consumed.
 */
package app.hilt.base;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ZoomTouchListener implements View.OnTouchListener {
  public final ZoomableImageView view;

  public ZoomTouchListener(ZoomableImageView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // The scale detector sees every event, including pointer changes, before panning is handled.
    view.mScaleDetector.onTouchEvent(event);
    // Copies the matrix into the shared m array; x and y are the current translation used for
    // clamping.
    view.matrix.getValues(view.m);
    float x = view.m[Matrix.MTRANS_X];
    float y = view.m[Matrix.MTRANS_Y];
    PointF currentPoint = new PointF(event.getX(), event.getY());

    // Modes: 0 = none, 1 = drag, 2 = zoom.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        view.last.set(event.getX(), event.getY());
        // start is kept to measure total movement at ACTION_UP for tap detection.
        view.start.set(view.last);
        view.mode = 1;
        break;

      //Set the mode to ZOOM when the user starts zooming the image.
      case MotionEvent.ACTION_POINTER_DOWN:
        view.last.set(event.getX(), event.getY());
        view.start.set(view.last);
        view.mode = 2;
        break;

      case MotionEvent.ACTION_MOVE:
        // For calculating drag difference while dragging the image.
        if ((view.mode == 2) || (view.mode == 1 && view.saveScale > view.minScale)) {
          float deltaX = currentPoint.x - view.last.x;
          float deltaY = currentPoint.y - view.last.y;
          // The rounded scaled size decides which axes may move: an axis where the image is
          // smaller than the view is locked.
          float scaleWidth = Math.round(view.origWidth * view.saveScale);
          float scaleHeight = Math.round(view.origHeight * view.saveScale);
          // Image narrower than the view: horizontal pan is dropped and vertical translation stays
          // within -bottom to 0.
          if (scaleWidth < view.width) {
            deltaX = 0;
            // Example: y = -10 and deltaY = 30 gives 20 > 0, so deltaY becomes 10 and the new y is
            // 0.
            if (y + deltaY > 0)
              deltaY = -y;
            else if (y + deltaY < -view.bottom)
              deltaY = -(y + view.bottom);
          } else if (scaleHeight < view.height) {
            // Image shorter than the view: vertical pan is dropped and horizontal translation
            // stays within -right to 0.
            deltaY = 0;
            if (x + deltaX > 0)
              deltaX = -x;
            else if (x + deltaX < -view.right)
              deltaX = -(x + view.right);
          } else {
            // The image fills the view on both axes, so both are clamped.
            if (x + deltaX > 0)
              deltaX = -x;
            else if (x + deltaX < -view.right)
              deltaX = -(x + view.right);

            if (y + deltaY > 0)
              deltaY = -y;
            else if (y + deltaY < -view.bottom)
              deltaY = -(y + view.bottom);
          }
          //move image with translation according to dragging
          view.matrix.postTranslate(deltaX, deltaY);
          // last moves only when a pan was applied, so the next delta is measured from here.
          view.last.set(currentPoint.x, currentPoint.y);
        }
        break;

      case MotionEvent.ACTION_UP:
        view.mode = 0;
        // Total distance from the gesture start, truncated to int; for example, 2.9 pixels becomes
        // 2, which still counts as a click.
        int xDiff = (int) Math.abs(currentPoint.x - view.start.x);
        int yDiff = (int) Math.abs(currentPoint.y - view.start.y);
        // Barely moved: treat as a click.
        if (xDiff < 3 && yDiff < 3)
          view.performClick();
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // Lifting any extra finger sets mode to 0, so later moves do not pan until a new
        // ACTION_DOWN.
        view.mode = 0;
        break;
    }

    // The matrix is applied and the view invalidated on every event, even when nothing moved.
    view.setImageMatrix(view.matrix);
    view.invalidate();
    // Returning true consumes the event so the rest of the gesture keeps arriving here.
    return true;
  }
}
