/*
 * Keeps the current index plus a pixel offset. Drags and flings feed doScroll, which converts
 * whole item heights of offset into index changes and stops at both ends; flings run through the
 * Scroller, whose y change since the last frame computeScroll passes on. Once the finger is up and
 * the scroller has stopped, settle animates the leftover offset to the nearest item. A settle that
 * finds nothing left to move ends the scroll and tells the listeners.
 */
package com.galmelix.android.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of the adapter's items with the current one in the middle between two lines and
 * the label beside it. It scrolls by dragging and flinging and always settles on an item;
 * scrolling listeners hear when a scroll starts and when it has settled.
 */
public class WheelView extends View {

    /**
     * Five rows fix the measured height; onDraw also draws one more row on each side, so rows
     * sliding in are already painted.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION = 300;

    private WheelAdapter adapter;
    private String label;
    private int currentItem;
    /** How far the items are drawn below their resting place, in pixels. */
    private int scrollingOffset;
    private int itemHeight;
    /**
     * True between telling listeners a scroll started and telling them it finished, so each hears
     * one of each per scroll.
     */
    private boolean isScrollingPerformed;
    /**
     * True from down until up or cancel; settling waits for it to turn false.
     */
    private boolean touching;
    /**
     * The scroller y already applied, so each frame applies only the change since the previous
     * one.
     */
    private int lastScrollY;
    private Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 20 * getResources().getDisplayMetrics().scaledDensity;
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setStrokeWidth(2);
        // Rows are twice the text size; for example, 20 sp at a scaled density of 2 gives 40 px
        // text and 80 px rows.
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle in progress, so the finger takes over from the
                // current position.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current one, so a finger moving down 10 px
                // gives +10 and moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // Starts from 0 with very wide limits; the ends are enforced by doScroll, which
                // force-finishes the fling there.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves the items down by delta pixels (up when negative), changing the current item for each
     * whole item passed. There is no scrolling past the first or last item.
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Example with 80 px rows: on item 5 at offset 0, a delta of 170 gives pos 5 - 2 = 3,
        // offset 170 - 160 = 10 and current item 3; integer division keeps the offset within one
        // row height.
        int pos = currentItem - scrollingOffset / itemHeight;
        pos = Math.max(0, Math.min(pos, count - 1));
        scrollingOffset -= (currentItem - pos) * itemHeight;
        currentItem = pos;
        // Past an end the index is already clamped, so the overshoot is dropped; for example, on
        // item 0 a delta of 170 leaves offset 170, which is reset to 0 and stops the fling.
        if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Scrolls to the nearest whole item, or ends the scroll when already on one.
     */
    private void settle() {
        int delta = -scrollingOffset;
        // Example with 80 px rows: offset 50 on item 3 is more than half, so delta 30 carries the
        // wheel onto item 2; offset -50 moves to the next item unless on the last; anything
        // smaller returns to offset 0.
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < itemsCount() - 1) {
            delta = -itemHeight - scrollingOffset;
        }
        if (delta == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        // When this animation ends, computeScroll calls settle again, which finds offset 0 and
        // finishes the scroll.
        scroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Computed for every event, so the up or cancel clears it before the check below.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        gestureDetector.onTouchEvent(event);
        // After a fling the scroller is still running, so settling is left to computeScroll once
        // the fling ends.
        if (!touching && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            invalidate();
        } else if (isScrollingPerformed && !touching) {
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is one digit's width times (longest item length + 2), plus twice the label's
        // width; with no adapter the longest item length is taken as 2.
        int length = adapter == null ? 2 : adapter.getMaximumLength();
        float width = itemPaint.measureText("0") * (length + 2);
        if (label != null) {
            width += centerPaint.measureText(label) * 2;
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, centerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, centerPaint);
        // Shifts the baseline by half of ascent plus descent, so the glyphs are centred on each
        // row's middle.
        float textOffset = -(itemPaint.ascent() + itemPaint.descent()) / 2;
        // half is 3, so rows -3 to 3 are drawn, one beyond the two visible on each side.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= itemsCount()) {
                continue;
            }
            String text = adapter.getItem(index);
            Paint paint = i == 0 ? centerPaint : itemPaint;
            // scrollingOffset moves every row together; the centre paint stays on index 0 even
            // while it is between the lines.
            float y = centerY + i * itemHeight + scrollingOffset + textOffset;
            canvas.drawText(text, centerX - paint.measureText(text) / 2, y, paint);
        }
        if (label != null) {
            float valueWidth = itemPaint.measureText("0") * (adapter == null ? 2 : adapter.getMaximumLength());
            // Places the label 8 px right of half the widest value's width, on the centre row.
            canvas.drawText(label, centerX + valueWidth / 2 + 8, centerY + textOffset, centerPaint);
        }
    }
}
