/*
 * Tracks each gesture from its down. Once horizontal travel passes the touch slop and exceeds
 * vertical travel, it declines to intercept every later move of that gesture, so the child keeps
 * the drag; otherwise SwipeRefreshLayout decides as usual.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children, such as a pager in the
 * list header.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

	private final int mTouchSlop;
	private float mDownX, mDownY;
	private boolean mHorizontalDrag;

	public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				mDownY = ev.getY();
				mHorizontalDrag = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(ev.getX() - mDownX);
				// Once set, the flag stays until the next down, so a drag that later turns
				// vertical still never starts a refresh.
				if (!mHorizontalDrag && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
					mHorizontalDrag = true;
				}
				if (mHorizontalDrag) {
					return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
