/*
 * Holds a reply listing reports, with public fields read directly and no getters; each row gives a
 * status code, customer, house title, times and phone as strings.
 */
package com.miraLia.util.bean;

import java.util.List;

public class ReportHistoryBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;

        public static class ListBean {

            /**
             * "0" to "2".
             */
            public String status;

            public String customerName;

            public String houseTitle;

            public String updateTime;

            public String presentTime;

            public String phoneReport;
        }
    }
}
