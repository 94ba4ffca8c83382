/*
 * Holds one notification: a uuid, a message, a read state kept as an int and a creation time kept
 * as a string. It has plain setters and getters and no derived values.
 */
package com.galmelix.android.bean;

public class ResGetNotifcation {

    private String uuid;
    private String msg;
    private int is_read;
    private String create_time;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMsg() {
        return msg;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getCreate_time() {
        return create_time;
    }
}
