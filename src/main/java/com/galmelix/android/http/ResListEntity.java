/*
 * Response whose data field carries a list of T items, next to code and message.
 */
package com.galmelix.android.http;

import java.util.List;

/**
 * 返回一个列表的结果
 */
public class ResListEntity<T> extends BaseResponse {
	private List<T> data;

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}
}
