package com.miraLia.util.bean;

import java.util.List;

/**
 * returnData is the list itself.
 */
public class TakeLookBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String customerName;

        public String houseTitle;

        public String createTime;

        public String presentTime;

        public String phoneReport;
    }
}
