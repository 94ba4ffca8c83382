/*
 * Wraps a single int count of unread messages; it is 0 until set.
 */
package com.galmelix.android.bean;

/**
 * 未读消息数
 */
public class ResGetNewMsgCount {

    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
