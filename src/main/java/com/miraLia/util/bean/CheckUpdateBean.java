/*
 * An update check response whose returnData carries a release's size, description, version name,
 * versionCode, force flag and download url.
 */
package com.miraLia.util.bean;

public class CheckUpdateBean {

    public String returnCode;



    public String returnMsg;


    public String date;


    public ReturnDataBean returnData;

    public static class ReturnDataBean {


        public String size;
        public String desc;


        public String version;


        public String force;

        public String downUrl;


        public int versionCode;


    }
}
