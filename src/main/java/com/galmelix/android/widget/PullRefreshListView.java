package com.galmelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmelix.android.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with one pull-to-refresh header row (always present, so item positions start at 1)
 * and a load-more footer. Pulling down past the threshold at the top and releasing calls
 * onRefresh, or springs back when no listener is set; reaching the last row calls onLoadMore
 * once, until setCanLoadMore or onRefreshComplete is called again.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface PullRefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int STATE_IDLE = 0;
	private static final int STATE_PULLING = 1;
	private static final int STATE_RELEASE_TO_REFRESH = 2;
	private static final int STATE_REFRESHING = 3;

	private TextView mHeader;
	private TextView mFooter;
	private int mState = STATE_IDLE;
	private int mThreshold;
	private float mStartY = -1;
	private boolean mCanRefresh = true;
	private boolean mCanLoadMore = false;
	private boolean mLoadingMore = false;
	private String mLastUpdate = "";
	private PullRefreshListener mListener;

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mThreshold = DensityUtil.dip2px(context, 60);
		mHeader = buildRow(context);
		mFooter = buildRow(context);
		mFooter.setText("正在加载...");
		addHeaderView((View) mHeader.getParent(), null, false);
		addFooterView((View) mFooter.getParent(), null, false);
		setOnScrollListener(this);
	}

	private TextView buildRow(Context context) {
		TextView row = new TextView(context);
		row.setGravity(Gravity.CENTER);
		// A ListView measures a row of height 0 as wrap_content, so the text sits in a frame
		// that keeps the height set here.
		FrameLayout frame = new FrameLayout(context);
		frame.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return row;
	}

	private void setRowHeight(TextView row, int height) {
		row.getLayoutParams().height = height;
		row.requestLayout();
	}

	public void setCanRefresh(boolean canRefresh) {
		mCanRefresh = canRefresh;
	}

	/**
	 * Also ends a load-more in progress, so the next time the last row shows onLoadMore fires again.
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		mCanLoadMore = canLoadMore;
		mLoadingMore = false;
		setRowHeight(mFooter, canLoadMore ? mThreshold : 0);
	}

	public void setPullRefreshListener(PullRefreshListener listener) {
		mListener = listener;
	}

	/**
	 * Hides the header and remembers the time for the next pull's text.
	 */
	public void onRefreshComplete(Date date) {
		mLastUpdate = "\n上次更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
		mState = STATE_IDLE;
		mLoadingMore = false;
		setRowHeight(mHeader, 0);
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	private void setState(int state) {
		mState = state;
		if (state == STATE_PULLING) {
			mHeader.setText("下拉刷新" + mLastUpdate);
		} else if (state == STATE_RELEASE_TO_REFRESH) {
			mHeader.setText("松开刷新" + mLastUpdate);
		} else if (state == STATE_REFRESHING) {
			mHeader.setText("正在刷新...");
			setRowHeight(mHeader, mThreshold);
		} else {
			setRowHeight(mHeader, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mCanRefresh || mState == STATE_REFRESHING) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartY = isAtTop() ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mStartY < 0 && isAtTop()) {
					mStartY = ev.getY();
				}
				if (mStartY >= 0) {
					// Half the finger's travel, capped at twice the threshold.
					int pulled = (int) Math.min((ev.getY() - mStartY) / 2, mThreshold * 2);
					if (pulled > 0) {
						if (mState == STATE_IDLE) {
							// The list drops the press or scroll this touch began.
							MotionEvent cancel = MotionEvent.obtain(ev);
							cancel.setAction(MotionEvent.ACTION_CANCEL);
							super.onTouchEvent(cancel);
							cancel.recycle();
						}
						setState(pulled >= mThreshold ? STATE_RELEASE_TO_REFRESH : STATE_PULLING);
						setRowHeight(mHeader, pulled);
						return true;
					} else if (mState != STATE_IDLE) {
						setState(STATE_IDLE);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mStartY = -1;
				if (mState == STATE_RELEASE_TO_REFRESH && mListener != null) {
					setState(STATE_REFRESHING);
					mListener.onRefresh();
					return true;
				} else if (mState != STATE_IDLE) {
					setState(STATE_IDLE);
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the position matters, see onScroll.
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int dataRows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		if (mCanLoadMore && !mLoadingMore && mListener != null && dataRows > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			mLoadingMore = true;
			mListener.onLoadMore();
		}
	}
}
