/*
 * Builds a popup in code: a bar from PCAPopWindow.buttonBar above three NumberPickers for year,
 * month and day. All three pickers report to this popup as their value-change listener, which
 * recomputes the day's upper limit. The confirm listener reads the pickers' current values at
 * click time and passes them to the callback.
 */
package com.galmelix.android.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.galmelix.android.util.DensityUtil;

import java.util.Calendar;

/**
 * Year, month and day picker. Confirm hands the date to the callback as year, month 1 to 12 and
 * day, then closes; cancel only closes.
 */
public class MYDPopuwindow extends PopupWindow implements NumberPicker.OnValueChangeListener {

	public interface IMNDCallBack {
		void getMND(int year, int month, int day);
	}

	private NumberPicker mYear, mMonth, mDay;

	public MYDPopuwindow(Activity activity, final IMNDCallBack callBack) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// The year runs from 1900 to the current year and starts twenty years before the current
		// year.
		mYear = picker(activity, 1900, thisYear, thisYear - 20);
		mMonth = picker(activity, 1, 12, 1);
		// The day starts with 31 as its maximum, which fits the initial month of January, so no
		// adjustment is needed before the first change.
		mDay = picker(activity, 1, 31, 1);
		LinearLayout pickers = new LinearLayout(activity);
		pickers.setGravity(Gravity.CENTER);
		pickers.addView(mYear);
		pickers.addView(mMonth);
		pickers.addView(mDay);

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.addView(PCAPopWindow.buttonBar(activity, this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The values are read at click time, so they include any clamping done by
				// onValueChange.
				callBack.getMND(mYear.getValue(), mMonth.getValue(), mDay.getValue());
				dismiss();
			}
		}));
		content.addView(pickers);
		setContentView(content);
		// Focusable so the popup takes key input such as back, and outside touches dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private NumberPicker picker(Activity activity, int min, int max, int value) {
		NumberPicker picker = new NumberPicker(activity);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		// Blocking descendant focus keeps the picker's text field from taking input, so values
		// change only by scrolling.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
		int margin = DensityUtil.dip2px(activity, 10);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, 0, margin, 0);
		picker.setLayoutParams(params);
		return picker;
	}

	/**
	 * Keeps the day within the chosen month, e.g. at most 29 for February 2000.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// A day change never alters the month length, so only year and month changes recompute it.
		if (picker == mDay) {
			return;
		}
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time fields, so only the year and month set next count.
		calendar.clear();
		// Calendar months run from 0, hence the minus one.
		calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
		// NumberPicker clamps a value above the new maximum, so day 31 becomes 30 when April is
		// picked.
		mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
