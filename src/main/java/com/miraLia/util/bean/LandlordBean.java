/*
 * A paged list of records that tie a broker, by brokerId, brokerName and shopName, to a
 * secondhouseId, with a remark and times.
 */
package com.miraLia.util.bean;

import java.util.List;

public class LandlordBean {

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
            public String createTime;
            public String remark;
            /**
             * All ids in this row are strings, so no numeric conversion happens here.
             */
            public String secondhouseId;
            public String brokerName;
            public String updateTime;
            public String shopName;

        }
    }
}
