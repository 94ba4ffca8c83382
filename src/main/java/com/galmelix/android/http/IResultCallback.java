/*
 * Result callback that APIClient parses responses into, using getType, then calls onFinsh on
 * completion.
 */
package com.galmelix.android.http;

import java.lang.reflect.Type;

/**
 *数据返回的回调接口
 */
public interface IResultCallback<T> {
	public abstract void onSuccess(T object);
	public abstract Type getType();
	public abstract void onFinsh();
	public abstract void onFailure(Throwable error, String content);
}
