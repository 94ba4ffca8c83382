/*
 * Carries eight body measurements as plain strings, with a getter and a setter for each. The
 * values are not parsed or checked, and no units are attached.
 */
package com.galmelix.android.bean;

/**
 * 身体数据, kept locally only.
 */
public class BodyDataBean {

    /**
     * The getter and setter names follow these spellings, so property-based mapping sees weihgt
     * and heihgt.
     */
    private String weihgt;
    private String heihgt;
    private String bra;
    private String waist;
    private String hips;
    private String arm;
    private String leg;
    private String foot;

    public void setWeihgt(String weihgt) {
        this.weihgt = weihgt;
    }

    public void setHeihgt(String heihgt) {
        this.heihgt = heihgt;
    }

    public void setBra(String bra) {
        this.bra = bra;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public void setArm(String arm) {
        this.arm = arm;
    }

    public void setLeg(String leg) {
        this.leg = leg;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getWeihgt() {
        return weihgt;
    }

    public String getHeihgt() {
        return heihgt;
    }

    public String getBra() {
        return bra;
    }

    public String getWaist() {
        return waist;
    }

    public String getHips() {
        return hips;
    }

    public String getArm() {
        return arm;
    }

    public String getLeg() {
        return leg;
    }

    public String getFoot() {
        return foot;
    }
}
