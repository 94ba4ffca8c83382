/*
 * Listener given the wheel plus old and new values when a WheelView changes.
 */
package com.galmelix.android.kankan.wheel.widget;

/**
 * 当WheelView改变监听器
 * 
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
