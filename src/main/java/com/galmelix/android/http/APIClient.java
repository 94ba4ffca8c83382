/*
 * Sends HTTP GET and POST requests through one shared static AsyncHttpClient and resolves each
 * relative path against a base URL. The Bundle and BaseRequest overloads turn their input into
 * RequestParams and hand it to the RequestParams overloads, which log and dispatch the request.
 * The generic get/post methods first check connectivity; when offline they show a toast and
 * return. Otherwise they wrap the caller's IResultCallback in a handler that parses the body with
 * fastjson into callback.getType(), calls onSuccess, and calls onFinsh when the request ends. The
 * Activity variants also drive a loading dialog and show a server-error toast on failure.
 */
package com.galmelix.android.http;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.galmelix.android.R;
import com.galmelix.android.async_http.AsyncHttpClient;
import com.galmelix.android.async_http.AsyncHttpResponseHandler;
import com.galmelix.android.async_http.RequestParams;
import com.galmelix.android.util.D;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.LoadingHelper;
import com.galmelix.android.util.ModelUtil;

import java.lang.reflect.Type;

/**
 * 请求网络接口类
 * 
 */
public class APIClient {
	/**
	 * The base comes from the "galmelix.api" system property, else the default. getAbsoluteUrl
	 * only concatenates, so with the default a path like user/info is appended directly after its
	 * trailing slash.
	 */
	private static final String BASE_URL = System.getProperty("galmelix.api", "http://api.example/");
	/**
	 * This single client is shared by every request made through this class, so settings made in
	 * the static block below apply to all of them.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		client.getHttpClient();
		// 10 * 1000 gives 10000 ms, a 10-second timeout, applied once before any request is sent.
		client.setTimeout(10 * 1000);
	}

	public static void get(String url, Bundle params,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams requestParams = getParamsFrameBundle(params);
		get(url, requestParams, responseHandler);
	}

	public static void post(String url, Bundle params,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams requestParams = getParamsFrameBundle(params);
		post(url, requestParams, responseHandler);
	}

	public static void post(Context ctx, String url, BaseRequest baseRequest,
			AsyncHttpResponseHandler responseHandler) {
		// ModelUtil turns the BaseRequest's data, together with ctx, into request parameters
		// before the call is delegated.
		RequestParams params = ModelUtil.getRequestParamsFromObject(
				baseRequest, ctx);
		post(url, params, responseHandler);
	}

	public static void get(Context ctx, String url, BaseRequest baseRequest,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams params = ModelUtil.getRequestParamsFromObject(
				baseRequest, ctx);
		get(url, params, responseHandler);
	}

	/**
	 * Each entry becomes a string parameter through String.valueOf, so an int 3 is sent as "3",
	 * and a null value is put as null. params must not be null, since keySet is called on it
	 * directly.
	 */
	public static RequestParams getParamsFrameBundle(Bundle params) {
		RequestParams requestParams = new RequestParams();
		for (String key : params.keySet()) {
			Object value = params.get(key);
			requestParams.put(key, value == null ? null : String.valueOf(value));
		}
		return requestParams;
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		// Every overload ends here or in the post twin, so relative paths are resolved in exactly
		// these two places.
		url = getAbsoluteUrl(url);
		D.d(APIClient.class, "get:" + url);
		D.d(APIClient.class, params + "");
		client.get(url, params, responseHandler);
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		url = getAbsoluteUrl(url);
		D.d(APIClient.class, "post:" + url);
		D.d(APIClient.class, params + "");
		client.post(url, params, responseHandler);
	}

	public static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}

	/**
	 * 实现具体异步操作。并将数据解析成对象返回
	 * 
	 * @param apiUrl
	 *            请求url
	 * @param baseRequest
	 *            请求参数
	 * @param callback
	 *            成功的回调
	 * @param showLoading
	 *            是否显示加载dialog
	 */
	public static <T> void get(final Activity context, String apiUrl,
			BaseRequest baseRequest, final IResultCallback<T> callback,
			final boolean showLoading) {
		// When offline, no handler is created, so neither the callback nor the loading dialog is
		// touched.
		if (!Device.hasInternet(context)) {
			EasyToast.showShort(context, R.string.net_error);
			return;
		}
		// There is one helper per request, shared by the handler methods below so they all act on
		// the same dialog.
		final LoadingHelper loadingHelper = new LoadingHelper(context);
		APIClient.get(context, apiUrl, baseRequest,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFinish() {
						// Hiding here runs after success or failure, so the dialog closes even
						// when parsing never happens.
						loadingHelper.hideLoading();
						super.onFinish();
						if (callback != null)
							callback.onFinsh();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						D.d(APIClient.class, content);
						JSONObject j = JSON.isValidObject(content) ? JSON.parseObject(content) : null;
						if (j != null) {
							j.getString("msg");
						}
						if (callback != null) {
							try {
								// The whole body is parsed into the callback's type. An exception
								// from parsing or from onSuccess is only logged in this variant,
								// and no failure path runs.
								T o = JSON.parseObject(content,
										callback.getType());
								callback.onSuccess(o);
							} catch (Exception e) {
								D.d(APIClient.class, e.getMessage());
							} finally {
								loadingHelper.hideLoading();
							}
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						// The dialog appears only when the caller asked for it; the post variant
						// always shows it.
						if (showLoading)
							loadingHelper.showLoading();
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						// Only a toast is shown; the callback's onFailure is not called from this
						// handler.
						EasyToast.showShort(context,
								context.getString(R.string.server_error));
					}
				});
	}

	public static <T> void post(final Activity context, String apiUrl,
			BaseRequest baseRequest, final IResultCallback<T> callback) {
		if (!Device.hasInternet(context)) {
			EasyToast.showShort(context, R.string.net_error);
			return;
		}
		final LoadingHelper loadingHelper = new LoadingHelper(context);
		APIClient.post(context, apiUrl, baseRequest,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFinish() {
						loadingHelper.hideLoading();
						super.onFinish();
						if (callback != null)
							callback.onFinsh();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						D.d(APIClient.class, content);
						JSONObject j = JSON.isValidObject(content) ? JSON.parseObject(content) : null;
						String msg = null;
						if (j != null) {
							// msg is taken from the top-level "msg" field, but only when the body
							// is a valid JSON object.
							msg = j.getString("msg");
						}
						if (callback != null) {
							try {
								T o = JSON.parseObject(content,
										callback.getType());
								callback.onSuccess(o);
							} catch (Exception e) {
								D.d(APIClient.class, e.getMessage());
								// On a parse or callback error, the server's msg is shown if
								// present. The handler's own onFailure then adds the server-error
								// toast, so two toasts can appear.
								if (msg != null)
									EasyToast.showShort(context, msg);
								onFailure(new Throwable(), e.getMessage());
							} finally {
								loadingHelper.hideLoading();
							}
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						loadingHelper.showLoading();
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						EasyToast.showShort(context,
								context.getString(R.string.server_error));
					}
				});
	}

	/**
	 * This Context variant shows no loading dialog and no error toasts besides the offline one.
	 */
	public static <T> void get(final Context context, String apiUrl,
			BaseRequest baseRequest, final IResultCallback<T> callback) {
		if (!Device.hasInternet(context)) {
			EasyToast.showShort(context, R.string.net_error);
			return;
		}
		APIClient.get(context, apiUrl, baseRequest,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFinish() {
						super.onFinish();
						if (callback != null)
							callback.onFinsh();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						D.d(APIClient.class, content);
						JSONObject j = JSON.isValidObject(content) ? JSON.parseObject(content) : null;
						if (j != null) {
							j.getString("msg");
						}
						if (callback != null)
							try {
								T o = JSON.parseObject(content,
										callback.getType());
								callback.onSuccess(o);
							} catch (Exception e) {
								D.d(APIClient.class, e.getMessage());
								// This handler's onFailure only calls super, so the error never
								// reaches the callback.
								onFailure(new Throwable(), e.getMessage());
							}
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}
				});
	}
}
