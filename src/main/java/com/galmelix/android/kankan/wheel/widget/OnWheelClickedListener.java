package com.galmelix.android.kankan.wheel.widget;

/**
 * 在wheel上点击监听器
 *
 */
public interface OnWheelClickedListener {
	/**
	 * 当WheelView上被点击
	 */
    void onItemClicked(WheelView wheel, int itemIndex);
}
