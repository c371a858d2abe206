package com.miraLia.util.bean;

import java.util.List;

public class TakeLookRecordBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        /**
         * The two counts are shown as text, so they are Strings here.
         */
        public String totalCount;

        public String totalZongCount;

        public List<ListBean> list;

        public static class ListBean {

            public String presentTime;

            public String tackLookBroker;

            public String tackLookPhone;

            public String middlemanId;
        }
    }
}
