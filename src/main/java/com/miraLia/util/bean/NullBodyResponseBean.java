/*
 * Holds only returnCode, returnMsg and date, for responses that carry no returnData.
 */
package com.miraLia.util.bean;

public class NullBodyResponseBean {

    public String returnCode;


    public String returnMsg;

    public String date;

}
