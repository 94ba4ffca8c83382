/*
 * Request carrying feedback text in content and a contact string in contact, both of which stay
 * null unless set.
 */
package com.galmelix.android.bean;

import com.galmelix.android.http.BaseRequest;

/**
 * 意见反馈
 */
public class ReqFeedback extends BaseRequest {

    private String content;
    private String contact;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
