package com.galmelix.android.async_http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes HTTP requests with HttpURLConnection on a background thread and hands each result to
 * its AsyncHttpResponseHandler on the main thread. The requests run one at a time, so answers
 * arrive in the order the requests were made: a price asked for the latest choice is shown last.
 */
public class AsyncHttpClient {

	private static final int POOL_SIZE = 1;
	private static final int DEFAULT_TIMEOUT = 10 * 1000;

	private static final ExecutorService threadPool = Executors.newFixedThreadPool(
			POOL_SIZE, new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "AsyncHttpClient");
					thread.setDaemon(true);
					return thread;
				}
			});

	private int timeout = DEFAULT_TIMEOUT;

	/**
	 * The thread the requests run on, shared by every client.
	 */
	public ExecutorService getHttpClient() {
		return threadPool;
	}

	/**
	 * Connect and read timeout of the requests made afterwards, in milliseconds.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		sendRequest(params == null ? url : params.getUrlWithQueryString(url), null,
				responseHandler);
	}

	/**
	 * A POST; without params it is sent with an empty form body.
	 */
	public void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		sendRequest(url, params == null ? new RequestParams() : params, responseHandler);
	}

	/**
	 * Posts a picture: the file put in params makes the body multipart.
	 */
	public void postPic(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		post(url, params, responseHandler);
	}

	/**
	 * A GET when bodyParams is null, else a POST of bodyParams.
	 */
	private void sendRequest(final String url, final RequestParams bodyParams,
			final AsyncHttpResponseHandler responseHandler) {
		final int requestTimeout = timeout;
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				responseHandler.onStart();
			}
		});
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				int statusCode = 0;
				String content = null;
				Throwable error = null;
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(requestTimeout);
					connection.setReadTimeout(requestTimeout);
					if (bodyParams != null) {
						bodyParams.writeBody(connection);
					}
					statusCode = connection.getResponseCode();
					InputStream in = statusCode >= 400 ? connection.getErrorStream()
							: connection.getInputStream();
					content = in == null ? null : read(in);
					if (statusCode >= 300) {
						error = new IOException("HTTP " + statusCode + " "
								+ connection.getResponseMessage());
					}
				} catch (Exception e) {
					error = e;
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				if (error != null) {
					AsyncHttpUtil.log(url + " failed: " + error);
				}
				final int resultCode = statusCode;
				final String resultContent = content;
				final Throwable resultError = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (resultError == null) {
							responseHandler.onSuccess(resultCode, resultContent);
						} else {
							responseHandler.onFailure(resultError, resultContent);
						}
					}
				});
				handler.post(new Runnable() {
					@Override
					public void run() {
						responseHandler.onFinish();
					}
				});
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
