package com.galmelix.android.http;

/**
 * 返回结果的基类
 * Every response carries a code (0 on success) and a message.
 */
public class BaseResponse {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSuccess() {
		return code == 0;
	}
}
