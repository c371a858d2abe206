/*
 * A response whose returnData carries a single url string, beside the usual returnCode, returnMsg
 * and date.
 */
package com.miraLia.util.bean;

public class ImgBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String url;
    }
}
