/*
 * Static shortcuts over APIClient that default the loading dialog to shown and supply an empty
 * BaseRequest when none is given. doUpPic instead builds an upload request itself, adding a file
 * part and common fields (device id, client type, timestamp, token, signature), and posts it with
 * its own client.
 */
package com.galmelix.android.http;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.galmelix.android.async_http.AsyncHttpClient;
import com.galmelix.android.async_http.AsyncHttpResponseHandler;
import com.galmelix.android.async_http.RequestParams;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.ModelUtil;
import com.galmelix.android.util.PreferenceManager;

import java.io.File;
import java.io.FileNotFoundException;

public class APIMananger {

	public static <T> void doGet(Activity act, String url,
			BaseRequest baseRequest, AbsResultCallback<T> callback) {
		APIClient.get(act, url, baseRequest, callback, true);
	}

	public static <T> void doGet(boolean showload, Activity act, String url,
			BaseRequest baseRequest, AbsResultCallback<T> callback) {
		APIClient.get(act, url, baseRequest, callback, showload);
	}

	public static <T> void doGet(Activity act, String url,
			AbsResultCallback<T> callback) {
		APIClient.get(act, url, new BaseRequest(), callback, true);
	}

	/**
	 * A Context, not an Activity, selects APIClient's variant without a loading dialog or failure
	 * toasts.
	 */
	public static <T> void doGet(Context act, String url,
			AbsResultCallback<T> callback) {
		APIClient.get(act, url, new BaseRequest(), callback);
	}

	public static <T> void doPost(Activity act, String url,
			BaseRequest baseRequest, AbsResultCallback<T> callback) {
		APIClient.post(act, url, baseRequest, callback);
	}

	/**
	 * 上传图片
	 */
	public static void doUpPic(Activity activity, String url, File file,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		try {
			// If the file is missing, the trace is printed and the upload still proceeds without
			// img_file.
			params.put("img_file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		/* 通用参数 */
		params.put("imei", Device.getDeviceId(activity));
		// Yields "android_" + release + "_" + model, for example "android_9_X".
		params.put("ctype", "android_" + Build.VERSION.RELEASE + "_"
				+ Build.MODEL);
		// The same millisecond timestamp is sent as t and fed to getSignStr, so v is derived from
		// t.
		String t = System.currentTimeMillis() + "";
		params.put("t", t);
		params.put("token", PreferenceManager.getInstances(activity).getToken());
		params.put("v", ModelUtil.getSignStr(activity, t));

		// This is a fresh client, not APIClient's shared one, so the timeout set on that instance
		// is not applied here.
		AsyncHttpClient client = new AsyncHttpClient();
		client.postPic(activity, url, params, handler);
	}
}
