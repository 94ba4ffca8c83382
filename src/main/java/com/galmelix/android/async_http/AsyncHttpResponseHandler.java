package com.galmelix.android.async_http;

/**
 * Callbacks of one request made by AsyncHttpClient, all called on the main thread in the order
 * onStart, then onSuccess or onFailure, then onFinish.
 */
public class AsyncHttpResponseHandler {

	public void onStart() {
	}

	public void onFinish() {
	}

	/**
	 * Called by onSuccess(int, String), so overriding either form works.
	 */
	public void onSuccess(String content) {
	}

	public void onSuccess(int statusCode, String content) {
		onSuccess(content);
	}

	/**
	 * content is the response body when the server answered with an error status, else null.
	 */
	public void onFailure(Throwable error, String content) {
	}
}
