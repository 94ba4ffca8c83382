/*
 * A ListView that tells a registered listener whether the user is dragging up or down. Each touch
 * move is compared with the previous Y position, and a change fires onScrollUp or onScrollDown.
 * onSizeChanged records the time of each resize, and moves within 500 ms of it are ignored. Only
 * touches that the base ListView handled are examined.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollUpOrDownListView extends ListView {

	private float mLastY;

	private IScrollUpOrDownlListener mScrollUpOrDownListener;
	private long sizeChangedTime;

	public ScrollUpOrDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollUpOrDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollUpOrDownListView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Direction is tracked only when the base ListView handled the event, so an unhandled
		// ACTION_DOWN leaves mLastY at its old value.
		boolean flag = super.onTouchEvent(ev);
		if (flag) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (mScrollUpOrDownListener != null) {
					float tempY = ev.getY();
					long curTime = System.currentTimeMillis();

					if (tempY != mLastY) {
						// ignore moves shortly after a size change
						if (Math.abs(curTime - sizeChangedTime) > 500) {
							// A larger Y means the finger moved down the screen: a last Y of 100
							// and a new Y of 130 reports onScrollDown.
							if (tempY > mLastY) {
								mScrollUpOrDownListener.onScrollDown();
							} else if (tempY < mLastY) {
								mScrollUpOrDownListener.onScrollUp();
							}
						}
					}

					// This runs even inside the 500 ms window after a resize, so the next move is
					// compared with the latest position and not an old one.
					mLastY = tempY;
				}
				break;

			default:
				break;
			}
		}
		return flag;
	}

	public void setScrollUpOrDownListener(IScrollUpOrDownlListener mScrollUpOrDownListener) {
		this.mScrollUpOrDownListener = mScrollUpOrDownListener;
	}

	public static interface IScrollUpOrDownlListener {
		void onScrollUp();

		void onScrollDown();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		sizeChangedTime = System.currentTimeMillis();
	}

}
