/*
 * Writes debug messages through Log.d under the "debug" tag whenever the static ShowLog flag is
 * true.
 */
package com.galmelix.android.async_http;

import android.util.Log;

public class AsyncHttpUtil {

	public static final String COMMON_LOG = "debug";
	private static boolean ShowLog = true;

	public static void log(String info) {
		if (ShowLog) {
			Log.d(COMMON_LOG, info);
		}
	}

}
