/*
 * A paged list of call records. Each row links a userId, brokerId and houseId with the user's name
 * and phone, a title, a type and created and updated times.
 */
package com.miraLia.util.bean;

import java.util.List;

public class CallBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            /**
             * Every row field is a string, so ids and times arrive unparsed.
             */
            public String id;
            public String updatedTime;
            public String brokerId;

            public String createdTime;
            public String userId;
            public String houseId;

            public String title;
            public String realName;

            public String type;
            public String userPhone;
            public String userName;
        }
    }
}
