package com.galmelix.android.kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that the listener interfaces of this package report on. Nothing in the app shows
 * one; the wheel in use is widget.wheelview.WheelView.
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
