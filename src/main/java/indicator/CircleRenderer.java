/*
 * Draws one round indicator item on an Android Canvas. The constructor hands a single anti-aliased
 * fill Paint and the WidgetConfig to every renderer and to the PaintSource. draw reads radius,
 * colors, stroke width and ResizeMode from that config, and takes the item's position and center
 * from this object's public fields, which callers set before drawing.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import mode.ResizeMode;
import renderer.ArcRenderer;
import renderer.DotRenderer;
import renderer.LineRenderer;
import renderer.PathRenderer;
import renderer.PaintSource;
import renderer.PointRenderer;
import renderer.RingRenderer;
import renderer.ShapeRenderer;
import renderer.StrokeRenderer;
import renderer.TextRenderer;
import widget.WidgetConfig;

public final class CircleRenderer {

  public ArcRenderer arcRenderer;
  public StrokeRenderer strokeRenderer;
  public RingRenderer ringRenderer;
  public LineRenderer lineRenderer;
  public PointRenderer pointRenderer;
  public DotRenderer dotRenderer;
  public TextRenderer textRenderer;
  public ShapeRenderer shapeRenderer;
  public PathRenderer pathRenderer;
  public PaintSource paintSource;
  /**
   * value is the item's position; it is compared with config.selectedPosition to choose the color
   * and the paint.
   */
  public int centerX, centerY, value;

  public CircleRenderer(WidgetConfig config) {

    Paint fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);

    paintSource = new PaintSource(fillPaint, config);

    strokeRenderer = new StrokeRenderer(fillPaint, config);
    ringRenderer = new RingRenderer(fillPaint, config);
    arcRenderer = new ArcRenderer(fillPaint, config);
    lineRenderer = new LineRenderer(fillPaint, config);
    pointRenderer = new PointRenderer(fillPaint, config);
    dotRenderer = new DotRenderer(fillPaint, config);
    pathRenderer = new PathRenderer(fillPaint, config);
    shapeRenderer = new ShapeRenderer(fillPaint, config);
    textRenderer = new TextRenderer(fillPaint, config);
  }

  public final void draw(Canvas canvas, boolean shrink) {
    // strokeRenderer only gates the call here; the circle itself is drawn with PaintSource's
    // paints.
    if (this.strokeRenderer != null) {
      PaintSource source = this.paintSource;
      int position = this.value;
      int x = this.centerX;
      int y = this.centerY;
      WidgetConfig config = (WidgetConfig) source.config;
      float radius = config.radius;
      int stroke = config.stroke;
      float scaleFactor = config.scaleFactor;
      int color = config.selectedColor;
      int unselectedColor = config.unselectedColor;
      int selectedPosition = config.selectedPosition;
      ResizeMode mode = config.getResizeMode();
      // The radius is multiplied by scaleFactor in SCALE mode when not shrinking, or in SCALE_DOWN
      // mode when shrinking; for example, radius 6 with factor 1.5 gives 9.
      if (mode == ResizeMode.SCALE && !shrink || mode == ResizeMode.SCALE_DOWN && shrink) {
        radius *= scaleFactor;
      }
      if (position != selectedPosition) {
        color = unselectedColor;
      }
      Paint paint;
      // Unselected items in FILL mode are drawn as outlines.
      if (mode == ResizeMode.FILL && position != selectedPosition) {
        paint = source.strokePaint;
        // The width comes from config.stroke on each draw, since the stroke paint is kept in
        // PaintSource across calls.
        paint.setStrokeWidth(stroke);
      } else {
        paint = (Paint) source.paint;
      }
      // The color is set on every draw because the same paint objects are reused from one item to
      // the next.
      paint.setColor(color);
      canvas.drawCircle(x, y, radius, paint);
    }
  }
}
