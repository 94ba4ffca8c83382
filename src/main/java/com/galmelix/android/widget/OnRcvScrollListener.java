package com.galmelix.android.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.galmelix.android.util.D;
import com.galmelix.android.interfaces.OnBottomListener;

/**
 * Calls onBottom when the last item comes into view, once per item count: after more items are
 * added, or after the list was cleared and refilled, reaching the new end calls it again.
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements OnBottomListener {

	private int mCountAtBottom = -1;
	private int mLastCount;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		int last = -1;
		if (manager instanceof LinearLayoutManager) {
			last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
		} else if (manager instanceof StaggeredGridLayoutManager) {
			for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
				last = Math.max(last, position);
			}
		}
		int count = manager == null ? 0 : manager.getItemCount();
		if (count < mLastCount) {
			// The list was cleared for a reload: its end counts again only once the reload has
			// refilled it, so a half-empty list does not ask for the next page.
			mCountAtBottom = count;
		}
		mLastCount = count;
		if (count > 0 && last == count - 1 && count != mCountAtBottom) {
			mCountAtBottom = count;
			onBottom();
		}
	}

	@Override
	public void onBottom() {
		D.d(OnRcvScrollListener.class, "reached the bottom at " + mCountAtBottom + " items");
	}
}
