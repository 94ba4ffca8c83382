/*
 * Lays out the content frame and the holder side by side, and opens the row by scrolling this view
 * horizontally, from 0 (closed) to the holder's width (open). The owning list passes each touch to
 * onRequireTouchEvent. A drag starts only when horizontal travel passes the touch slop and exceeds
 * vertical travel, and each release snaps open or closed. The Scroller runs that snap through
 * computeScroll, and the listener hears START_SCROLL on every down and ON or OFF on every release,
 * taps included.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.galmelix.android.R;

/**
 * List row that a left swipe slides open to show its delete button R.id.holder. ListViewCompat
 * hands it the touches through onRequireTouchEvent.
 */
public class SlideView extends LinearLayout {

	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	public interface OnSlideListener {
		void onSlide(View view, int status);
	}

	private FrameLayout mViewContent;
	private View mHolder;
	private Scroller mScroller;
	private OnSlideListener mOnSlideListener;
	private int mTouchSlop;
	/**
	 * mLastX is the previous event's x, so each move scrolls by the finger's step since then
	 * rather than from the down point.
	 */
	private float mDownX, mDownY, mLastX;
	private boolean mDragging;

	public SlideView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		inflate(context, R.layout.slide_view_merge, this);
		mViewContent = (FrameLayout) findViewById(R.id.view_content);
		mHolder = findViewById(R.id.holder);
	}

	public void setContentView(View view) {
		mViewContent.addView(view);
	}

	public void setOnSlideListener(OnSlideListener listener) {
		mOnSlideListener = listener;
	}

	/**
	 * Slides the row closed.
	 */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	/**
	 * Returns true while the row is being dragged sideways, so the list leaves that touch alone.
	 */
	public boolean onRequireTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops a running snap so the new drag starts from wherever the row is now.
				mScroller.abortAnimation();
				mDownX = x;
				mDownY = event.getY();
				mDragging = false;
				notifySlide(SLIDE_STATUS_START_SCROLL);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(x - mDownX);
				if (!mDragging && dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY)) {
					mDragging = true;
				}
				if (mDragging) {
					// Example: scrolled 30 px, last x 200, now x 180 gives 50, which is then kept
					// between 0 and the holder width.
					int scrollX = (int) (getScrollX() + mLastX - x);
					scrollTo(Math.max(0, Math.min(scrollX, mHolder.getWidth())), 0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Example: with a 120 px holder, a row scrolled 70 px (more than 60) opens and one
				// scrolled 60 px closes.
				boolean open = getScrollX() > mHolder.getWidth() / 2;
				smoothScrollTo(open ? mHolder.getWidth() : 0);
				notifySlide(open ? SLIDE_STATUS_ON : SLIDE_STATUS_OFF);
				break;
		}
		// Also set on down, so the first move's step is measured from the down point.
		mLastX = x;
		return mDragging;
	}

	private void notifySlide(int status) {
		if (mOnSlideListener != null) {
			mOnSlideListener.onSlide(this, status);
		}
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		// Two milliseconds per pixel; for example, a full 120 px snap takes 240 ms.
		mScroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			// Requests the next frame, so computeScroll keeps stepping until the scroller
			// finishes.
			postInvalidate();
		}
	}
}
