/*
 * Request that adds a page number to the base request's fields.
 */
package com.galmelix.android.http;

/**
 * 分页请求
 */
public class ReqGetMainPage extends BaseRequest {
	private int page;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
