/*
 * Loads the region tree from the assets on the first open and keeps it for later opens, then
 * builds three fresh NumberPickers, fills them from that tree and shows them under a cancel and
 * confirm bar. Each picker value is a position in the JSON arrays: the province picker indexes the
 * top array, the city picker that province's "cities", and the district picker that city's
 * "districts". Through onValueChange, turning the province picker refills cities and districts,
 * and turning the city picker refills districts, each starting again at index 0. Confirm reads the
 * three values back through the same arrays.
 */
package com.galmelix.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galmelix.android.R;
import com.galmelix.android.util.D;
import com.galmelix.android.util.DensityUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Province, city and district picker over the region list in assets/regions.json. It opens at
 * the bottom of the window holding the EditText; confirm hands the three names to onSelect.
 */
public class PCAPopWindow implements NumberPicker.OnValueChangeListener {

	/**
	 * Called once per confirm with the names under the three picker values; cancel and outside
	 * touches call nothing.
	 */
	public interface onSelect {
		void selectResult(String province, String city, String district);
	}

	private Activity mActivity;
	private EditText mAnchor;
	private onSelect mOnSelect;
	/**
	 * Null until a load succeeds, so a failed read is tried again on the next open; each entry
	 * holds "name" and "cities", and each city holds "name" and a "districts" array of plain
	 * strings.
	 */
	private JSONArray mProvinces;
	/**
	 * Replaced on every open; onValueChange tells them apart by identity, so only the newest
	 * popup's pickers drive the refills.
	 */
	private NumberPicker mProvince, mCity, mDistrict;

	public PCAPopWindow(Activity activity, EditText editText, onSelect onSelect) {
		mActivity = activity;
		mAnchor = editText;
		mOnSelect = onSelect;
	}

	/**
	 * The cancel and confirm row shared with MYDPopuwindow; cancel closes the popup.
	 */
	static View buttonBar(Context context, final PopupWindow popup, View.OnClickListener onConfirm) {
		// 12 dp in pixels, the same on all four sides of both buttons.
		int padding = DensityUtil.dip2px(context, 12);
		TextView cancel = new TextView(context);
		cancel.setText(R.string.cancel);
		cancel.setPadding(padding, padding, padding, padding);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		TextView confirm = new TextView(context);
		confirm.setText(R.string.confirm);
		confirm.setPadding(padding, padding, padding, padding);
		confirm.setOnClickListener(onConfirm);
		View space = new View(context);
		LinearLayout bar = new LinearLayout(context);
		bar.addView(cancel);
		// Zero width with weight 1 takes all the spare width, so cancel sits at the left edge and
		// confirm at the right.
		bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
		bar.addView(confirm);
		return bar;
	}

	public void openPopuwindow() {
		if (mProvinces == null) {
			try {
				InputStream in = mActivity.getAssets().open("regions.json");
				mProvinces = JSON.parseObject(in, JSONArray.class);
				in.close();
			} catch (IOException e) {
				D.e(e);
				return;
			}
		}
		// New pickers start at index 0, so a reopened popup shows the first province again, not
		// the last choice.
		mProvince = picker();
		mCity = picker();
		mDistrict = picker();
		// The province range must be set before fillCities, which reads mProvince.getValue() to
		// pick the city list.
		setNames(mProvince, names(mProvinces));
		fillCities();
		LinearLayout pickers = new LinearLayout(mActivity);
		pickers.addView(mProvince);
		pickers.addView(mCity);
		pickers.addView(mDistrict);

		final PopupWindow popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout content = new LinearLayout(mActivity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.addView(buttonBar(mActivity, popup, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picker values run from 0 to length minus 1 (see setNames), so they are valid
				// array indexes here.
				JSONObject province = mProvinces.getJSONObject(mProvince.getValue());
				JSONObject city = province.getJSONArray("cities").getJSONObject(mCity.getValue());
				String district = city.getJSONArray("districts").getString(mDistrict.getValue());
				mOnSelect.selectResult(province.getString("name"), city.getString("name"), district);
				popup.dismiss();
			}
		}));
		content.addView(pickers);
		popup.setContentView(content);
		// With a background drawable set, being focusable and outside-touchable lets an outside
		// touch or the back key close the popup.
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setAnimationStyle(R.style.popu_anim);
		popup.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
	}

	private NumberPicker picker() {
		NumberPicker picker = new NumberPicker(mActivity);
		// Keeps the picker's inner text field from taking focus, so the soft keyboard does not
		// open.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setWrapSelectorWheel(false);
		picker.setOnValueChangedListener(this);
		picker.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	/**
	 * The "name" of each region in the list.
	 */
	private static String[] names(JSONArray regions) {
		String[] names = new String[regions.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = regions.getJSONObject(i).getString("name");
		}
		return names;
	}

	/**
	 * Shows the given names, starting at the first.
	 */
	private static void setNames(NumberPicker picker, String[] names) {
		// Clearing the old labels first stops setMaxValue from formatting the new range with an
		// old array of a different length; an empty list gives a maximum of -1, which NumberPicker
		// rejects with an exception.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(0);
	}

	private void fillCities() {
		// For example, moving the province picker to 2 loads province 2's city names with city 0
		// selected, then loads city 0's districts.
		setNames(mCity, names(mProvinces.getJSONObject(mProvince.getValue()).getJSONArray("cities")));
		fillDistricts();
	}

	private void fillDistricts() {
		JSONObject city = mProvinces.getJSONObject(mProvince.getValue()).getJSONArray("cities").getJSONObject(mCity.getValue());
		setNames(mDistrict, city.getJSONArray("districts").toArray(new String[0]));
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// A district change needs no refill, because confirm reads the district value directly.
		if (picker == mProvince) {
			fillCities();
		} else if (picker == mCity) {
			fillDistricts();
		}
	}
}
