/*
 * A paged list of customer follow-up entries. Each entry has content and status, the customerId
 * and constomerName it belongs to, the middleman and user name, and its times.
 */
package com.miraLia.util.bean;

import java.util.List;

public class FollowUpRecordingBean {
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

            public String status;

            public String createTime;

            public String middlemanId;

            public String updateTime;

            /**
             * constomerName is spelled the same as in CustomerDetailsBean.CustomerFollow and must
             * be used as written.
             */
            public String constomerName;

            public String userName;

            public String deleteStatus;

            public String content;

            public String customerId;

        }
    }
}
