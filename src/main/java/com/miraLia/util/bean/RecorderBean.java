/*
 * Holds a return code and message plus an int result.
 */
package com.miraLia.util.bean;

public class RecorderBean {

    private String returnCode;

    private String returnMsg;

    /**
     * 1 means the operation went through.
     */
    private int returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Reads 0 when the reply gives no value, which is not the success value 1.
     */
    public int getReturnData() {
        return returnData;
    }
}
