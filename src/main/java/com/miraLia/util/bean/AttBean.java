/*
 * Holds only a reply's return code and message, both read-only.
 */
package com.miraLia.util.bean;

public class AttBean {

    private String returnCode;

    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
