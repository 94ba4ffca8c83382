package com.galmelix.android.async_http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a request: text values go in the query string of a GET or the form body of a
 * POST; with a file among them the POST body is multipart.
 */
public class RequestParams {

	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	/**
	 * A null key or value is not sent.
	 */
	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.exists()) {
			throw new FileNotFoundException(file.getPath());
		}
		fileParams.put(key, file);
	}

	/**
	 * The url with the text values appended as its query string.
	 */
	String getUrlWithQueryString(String url) {
		String paramString = getParamString();
		if (paramString.length() == 0) {
			return url;
		}
		return url + (url.contains("?") ? "&" : "?") + paramString;
	}

	/**
	 * Sends the params as the body of a POST: form-urlencoded, or multipart when a file was put.
	 * Reads the files, so it runs off the main thread.
	 */
	void writeBody(HttpURLConnection connection) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (fileParams.isEmpty()) {
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			write(body, getParamString());
		} else {
			String boundary = "----RequestParams" + Long.toHexString(System.currentTimeMillis());
			connection.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + boundary);
			for (Map.Entry<String, String> entry : urlParams.entrySet()) {
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n");
			}
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				File file = entry.getValue();
				String type = URLConnection.guessContentTypeFromName(file.getName());
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ entry.getKey() + "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: "
						+ (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
				body.write(Files.readAllBytes(file.toPath()));
				write(body, "\r\n");
			}
			write(body, "--" + boundary + "--\r\n");
		}
		connection.setDoOutput(true);
		connection.setFixedLengthStreamingMode(body.size());
		OutputStream out = connection.getOutputStream();
		try {
			body.writeTo(out);
		} finally {
			out.close();
		}
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}

	private String getParamString() {
		StringBuilder result = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : urlParams.entrySet()) {
				if (result.length() > 0) {
					result.append("&");
				}
				result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return result.toString();
	}

	/**
	 * The text values as a query string, for the log.
	 */
	@Override
	public String toString() {
		return getParamString();
	}
}
