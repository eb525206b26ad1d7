// Stand-in for RecyclerView FastScroll (com.futuremind.recyclerviewfastscroll), which no registry
// serves: a vertical bar beside a RecyclerView whose handle follows the scroll position; dragging
// it scrolls the list, and while dragging a bubble shows the adapter's section title.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a handle at the right edge whose top is progress times the free height. Progress is the
 * list's scroll offset over its scrollable range, or 0 when the list cannot scroll. A press or
 * drag sets progress from the touch's y over the view height, clamped to 0..1, and scrolls the
 * list to that share of the adapter's items. While dragging, a SectionTitleProvider adapter's
 * title shows in a bubble.
 */
public class FastScroller extends LinearLayout {
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private final float handleHeight;
    private final float bubbleRadius;
    private RecyclerView recyclerView;
    private float progress;
    private boolean dragging;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = 6 * density;
        handleHeight = 48 * density;
        bubbleRadius = 24 * density;
        handlePaint.setColor(Color.DKGRAY);
        bubblePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public void setHandleColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!dragging) {
                    int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                    progress = range <= 0 ? 0 : (float) view.computeVerticalScrollOffset() / range;
                    invalidate();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (2 * bubbleRadius + 2 * handleWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                progress = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                recyclerView.scrollToPosition(currentPosition());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private int currentPosition() {
        int itemCount = recyclerView.getAdapter().getItemCount();
        return Math.max(0, Math.min(itemCount - 1, (int) (progress * itemCount)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = progress * (getHeight() - handleHeight);
        float right = getWidth() - getPaddingRight();
        canvas.drawRect(right - handleWidth, top, right, top + handleHeight, handlePaint);
        if (dragging && recyclerView.getAdapter() instanceof SectionTitleProvider) {
            String title = ((SectionTitleProvider) recyclerView.getAdapter()).getSectionTitle(currentPosition());
            float cx = right - 2 * handleWidth - bubbleRadius;
            float cy = top + handleHeight / 2;
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            canvas.drawText(title == null ? "" : title, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
