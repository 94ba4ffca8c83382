package com.galmelix.android.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据返回的回调
 * Used as an anonymous subclass: its type argument, read from the subclass, is the type the
 * response is parsed into.
 */
public abstract class AbsResultCallback<T> implements IResultCallback<T> {

	@Override
	public Type getType() {
		Type superclass = getClass().getGenericSuperclass();
		return ((ParameterizedType) superclass).getActualTypeArguments()[0];
	}

	@Override
	public void onFinsh() {
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}
}
