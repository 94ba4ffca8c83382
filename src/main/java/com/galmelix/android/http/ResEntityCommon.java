package com.galmelix.android.http;

/**
 * 返回的结果
 */
public class ResEntityCommon extends BaseResponse {
}
