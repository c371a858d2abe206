/*
 * The usual status fields, but here returnData is a plain string rather than a nested object.
 */
package com.miraLia.util.bean;

public class IsLoginBean {
    public String returnCode;
    public String returnMsg;
    public String date;
    public String returnData;
}
