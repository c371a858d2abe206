/*
 * Holds only a reply's return code and message, with no result data.
 */
package com.miraLia.util.bean;

public class RecorderBean2 {

    private String returnCode;

    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
