package com.galmelix.android.bean;

/**
 * 发送短信验证码的结果; the app reads nothing from it.
 */
public class ResSendSmsCode {

}
