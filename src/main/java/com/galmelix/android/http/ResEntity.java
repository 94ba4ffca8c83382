/*
 * Response whose data field carries one object of type T.
 */
package com.galmelix.android.http;

/**
 * 返回一个对象的结果
 */
public class ResEntity<T> extends BaseResponse {
	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
