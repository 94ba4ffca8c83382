package com.galmelix.android.http;

import java.io.Serializable;

/**
 * 所有类的接口都要继承此类
 */
public class BaseRequest implements Serializable {
}
