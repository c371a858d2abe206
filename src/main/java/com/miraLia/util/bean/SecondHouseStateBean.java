package com.miraLia.util.bean;

import java.util.List;

public class SecondHouseStateBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String houseName;

            public String userName;

            public String content;
        }
    }
}
