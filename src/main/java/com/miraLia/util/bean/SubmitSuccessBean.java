package com.miraLia.util.bean;

public class SubmitSuccessBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    /**
     * 0 means the grab failed, any other value that it succeeded.
     */
    public int returnData;
}
