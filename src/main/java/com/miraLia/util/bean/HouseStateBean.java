/*
 * A paged list of house updates posted by brokers, each with title, content, type, house id and
 * name, and times.
 */
package com.miraLia.util.bean;

import java.util.List;

public class HouseStateBean {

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

            public String brokerId;

            public String deleteStatus;

            public String houseId;

            public String houseName;

            public String content;

            public String type;

            public String createTime;

            public String updateTime;

            public String title;


            /**
             * isExpand is the only boolean in the row and starts false. Each entry holds its own
             * value, so toggling one row leaves the others unchanged.
             */
            public boolean isExpand;
        }
    }
}
