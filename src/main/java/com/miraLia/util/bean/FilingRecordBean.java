/*
 * A paged list of filing records. Each row ties a reported customer to a house and the brokers
 * involved, with status, reject information, remind counts and look images.
 */
package com.miraLia.util.bean;

import java.util.List;

public class FilingRecordBean {

    public String returnCode;




    public String returnMsg;



    public String date;



    public ReturnDataBean returnData;

    public static class ReturnDataBean {



        public int totalCount;

        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String iphone;

            public String nameReport;

            public String phone;

            public String middlemanId;

            public String tackLookBroker;

            public String customer;

            public String presentTime;

            public String reportedWay;

            public String status;

            public String customerName;

            public String createTime;

            public String houseInfoId;

            public String remindNum;

            public String updateTime;

            public String houseTitle;

            public String phoneReport;

            public String tackLookPhone;

            public String remark;

            public String rejectInformation;
            public String courtId;

            public String remindNumApp;
            /**
             * takeLookImg holds one string and takeLookImgs a list of strings. They are separate
             * fields, and both stay null when unset.
             */
            public String takeLookImg;

            /**
             * houseType is the only int in the row and reads 0 when unset.
             */
            public int houseType;
            public List<String> takeLookImgs;


        }
    }
}
