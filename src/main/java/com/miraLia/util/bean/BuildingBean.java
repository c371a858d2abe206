/*
 * A paged list of building records: status fields, then returnData with totalCount, totalPage and
 * rows that carry ids, a number and a state.
 */
package com.miraLia.util.bean;

import java.util.List;

public class BuildingBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public String createTime;
            public String number;
            /**
             * storiedBuildingId is the only int in the row and reads 0 when unset. The other ids
             * are strings.
             */
            public int storiedBuildingId;
            public String residentialQuartersId;
            public String id;
            public String updateTime;
            public String state;
        }
    }
}
