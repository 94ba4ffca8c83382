/*
 * Holds a single content string, null until set, with a plain setter and getter.
 */
package com.galmelix.android.bean;

/**
 * 协议内容 (HTML)
 */
public class ResGetProtocol {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
