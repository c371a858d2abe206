/*
 * A paged list of listings submitted by users. Each row carries the appellation and contactPhone
 * given, the house number, city and area, the expected selling price, process and type, and the
 * linked userId and brokerId.
 */
package com.miraLia.util.bean;

import java.util.List;

public class GrabUserListingBean {

    public String returnCode;


    public String returnMsg;


    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;

        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {

            public String updateTime;

            public String sellingHouseProcess;

            public String cityId;

            public String id;

            public String appellation;

            /**
             * expectSellingPrice and cityId are strings, so any numeric use needs parsing by the
             * caller.
             */
            public String expectSellingPrice;

            public String createTime;

            public String type;

            public String userId;

            public String houseNumber;

            public String areaName;

            public String brokerId;

            public String contactPhone;

            public String cityName;

        }
    }
}
