/*
 * A response whose returnData type declares no fields, so only returnCode, returnMsg and date
 * carry values.
 */
package com.miraLia.util.bean;

public class CertificationBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {


    }



}
