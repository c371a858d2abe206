/*
 * Holds just the return code and message of a reply, read-only.
 */
package com.miraLia.util.bean;

public class ReportBean {

    private String returnCode;

    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
