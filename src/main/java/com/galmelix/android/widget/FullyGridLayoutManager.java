/*
 * Measures a grid by sampling one cell per row (or per column when horizontal): the sampled sizes
 * plus margins add up along the scroll direction. The cross size comes from the spec when it is
 * exact, otherwise from the widest sample. Each sampled view is fetched from the recycler,
 * measured and handed back before the next one.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager for a grid inside a scrolling parent: unless its size along the scroll
 * direction is fixed, it measures every row (or column) so the whole grid is shown.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	/**
	 * Auto-measure would replace the size worked out in onMeasure.
	 */
	@Override
	public boolean isAutoMeasureEnabled() {
		return false;
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		boolean vertical = getOrientation() == VERTICAL;
		int mainSpec = vertical ? heightSpec : widthSpec;
		int crossSpec = vertical ? widthSpec : heightSpec;
		// An exact size along the scroll direction, or an empty grid, leaves measuring to
		// GridLayoutManager unchanged.
		if (View.MeasureSpec.getMode(mainSpec) == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
			super.onMeasure(recycler, state, widthSpec, heightSpec);
			return;
		}
		int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		// For example, a 1080 px wide spec with 20 px padding and 3 spans gives cells (1080 - 20)
		// / 3 = 353 px wide, any remainder dropped by integer division.
		int cellSize = (View.MeasureSpec.getSize(crossSpec) - crossPadding) / getSpanCount();
		int total = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
		int maxCross = 0;
		// Steps by the span count, so with 7 items and 3 spans positions 0, 3 and 6 are measured,
		// one per row.
		for (int i = 0; i < state.getItemCount(); i += getSpanCount()) {
			// The first cell of each row stands for the row.
			View view = recycler.getViewForPosition(i);
			RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
			// Cells get the exact cell width unless the parent sets no limit, in which case they
			// take their own size.
			int cellSpec = View.MeasureSpec.getMode(crossSpec) == View.MeasureSpec.UNSPECIFIED
					? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
					: View.MeasureSpec.makeMeasureSpec(cellSize, View.MeasureSpec.EXACTLY);
			int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			if (vertical) {
				view.measure(ViewGroup.getChildMeasureSpec(cellSpec, p.leftMargin + p.rightMargin, p.width),
						ViewGroup.getChildMeasureSpec(freeSpec, p.topMargin + p.bottomMargin, p.height));
				total += view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
				maxCross = Math.max(maxCross, view.getMeasuredWidth() + p.leftMargin + p.rightMargin);
			} else {
				view.measure(ViewGroup.getChildMeasureSpec(freeSpec, p.leftMargin + p.rightMargin, p.width),
						ViewGroup.getChildMeasureSpec(cellSpec, p.topMargin + p.bottomMargin, p.height));
				total += view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
				maxCross = Math.max(maxCross, view.getMeasuredHeight() + p.topMargin + p.bottomMargin);
			}
			// The view was fetched only for measuring, so it goes back to the recycler.
			recycler.recycleView(view);
		}
		// Without an exact cross size, the widest sample times the span count plus padding is
		// used.
		int cross = View.MeasureSpec.getMode(crossSpec) == View.MeasureSpec.EXACTLY
				? View.MeasureSpec.getSize(crossSpec) : maxCross * getSpanCount() + crossPadding;
		// AT_MOST caps the summed length at the parent's limit, and UNSPECIFIED keeps the full
		// total.
		int main = View.MeasureSpec.getMode(mainSpec) == View.MeasureSpec.AT_MOST
				? Math.min(total, View.MeasureSpec.getSize(mainSpec)) : total;
		if (vertical) {
			setMeasuredDimension(cross, main);
		} else {
			setMeasuredDimension(main, cross);
		}
	}
}
