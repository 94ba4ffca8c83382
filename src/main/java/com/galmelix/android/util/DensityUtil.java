/*
 * Converts between dp and pixels using the context's display density; if reading the density
 * throws, the input comes back truncated and unscaled.
 */
package com.galmelix.android.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * 将dp值转成px值
	 */
	public static int dip2px(Context context, float dpValue) {

		try {
			float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
			// + 0.5 = 5.0, cast to 5px.
			return (int) (dpValue * scale + 0.5f);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return (int) dpValue;

	}

	/**
	 * 将px值转成dp值
	 */
	public static int px2dip(Context context, float pxValue) {

		try {
			float scale = context.getResources().getDisplayMetrics().density;
			return (int) (pxValue / scale + 0.5f);
		} catch (Exception e) {

			e.printStackTrace();
		}
		return (int) pxValue;

	}

}
