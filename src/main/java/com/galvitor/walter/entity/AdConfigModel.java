/*
 * Holds one parsed response of the ad configuration call: a status code with message, the closeAd
 * and vacation ints, and a string map in obj. The three constants are the code values that callers
 * compare code against, with 200 for success and 0 for failure, as their own comments say.
 */
package com.galvitor.walter.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Same value set as PolicyModel's constants, so both response types can be checked against the
     * same codes.
     */
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;//成功
    public static final int ERRORCODE = 0;//失败
    private int closeAd;
    private String msg;
    private int code;
    private int vacation;
    private Map<String, String> obj;


    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
