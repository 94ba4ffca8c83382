package com.galmelix.android.async_http;

import com.alibaba.fastjson.JSONObject;

/**
 * Parameters sent as one JSON object, in the order they were put.
 */
public class JsonRequestParams {

	private final JSONObject params = new JSONObject(true);

	public void put(String key, String value) {
		params.put(key, value);
	}

	@Override
	public String toString() {
		return params.toJSONString();
	}
}
