package com.miraLia.util.bean;

import java.util.List;

public class UnitBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String id;

            public String number;

            /**
             * Number of floors, as an integer string.
             */
            public String floorNumber;
        }
    }
}
