package com.galmelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.galmelix.android.R;

/**
 * Horizontal strip whose child LinearLayout R.id.id_gallery holds one view per adapter item;
 * a tap on an item reports its view and position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public interface OnItemClickListener {
		void onClick(View view, int pos);
	}

	private OnItemClickListener mOnItemClickListener;

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Replaces the strip's views with one per adapter item.
	 */
	public void initDatas(HorizontalScrollViewAdapter adapter) {
		LinearLayout container = (LinearLayout) findViewById(R.id.id_gallery);
		container.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int pos = i;
			View view = adapter.getView(i, null, container);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onClick(v, pos);
					}
				}
			});
			container.addView(view);
		}
	}
}
