/*
 * Holds the name and ID number the user submitted, plus statusDes, all as plain strings. statusDes
 * is display text rather than a status code, so any branching on the status has to compare text.
 */
package com.galmelix.android.bean;

/**
 * 清关信息: the identity the user submitted and its review status.
 */
public class UserPostCleanBean {

    private String statusDes;
    private String id_number;
    private String name;

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public String getId_number() {
        return id_number;
    }

    public String getName() {
        return name;
    }
}
