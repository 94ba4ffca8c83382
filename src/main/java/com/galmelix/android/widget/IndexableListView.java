package com.galmelix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.galmelix.android.util.DensityUtil;

/**
 * ListView with an index bar of its SectionIndexer adapter's sections down the right edge.
 * Touching or dragging along the bar jumps to the touched section. setFastScrollEnabled turns
 * the bar on or off in place of the platform's fast scroller.
 */
public class IndexableListView extends ListView {

	private boolean mIndexBarEnabled;
	private boolean mIndexing;
	private int mBarWidth;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBarWidth = DensityUtil.dip2px(context, 24);
		mPaint.setColor(Color.DKGRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(DensityUtil.dip2px(context, 11));
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		mIndexBarEnabled = enabled;
		invalidate();
	}

	private Object[] sections() {
		ListAdapter adapter = getAdapter();
		if (!mIndexBarEnabled || !(adapter instanceof SectionIndexer) || adapter.isEmpty()) {
			return null;
		}
		return ((SectionIndexer) adapter).getSections();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Object[] sections = sections();
		if (sections == null || sections.length == 0) {
			return;
		}
		float cellHeight = (float) getHeight() / sections.length;
		float x = getWidth() - mBarWidth / 2f;
		for (int i = 0; i < sections.length; i++) {
			float baseline = cellHeight * i + (cellHeight - mPaint.ascent() - mPaint.descent()) / 2;
			canvas.drawText(String.valueOf(sections[i]), x, baseline, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		Object[] sections = sections();
		if (sections == null || sections.length == 0) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mIndexing = ev.getX() >= getWidth() - mBarWidth;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mIndexing) {
					mIndexing = false;
					return true;
				}
				break;
		}
		if (!mIndexing) {
			return super.onTouchEvent(ev);
		}
		int section = (int) (ev.getY() * sections.length / getHeight());
		section = Math.max(0, Math.min(section, sections.length - 1));
		setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A touch on the bar stays with the list rather than going to the row under it.
		if (sections() != null && ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() - mBarWidth) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
