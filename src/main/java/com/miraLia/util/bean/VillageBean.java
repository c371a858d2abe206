package com.miraLia.util.bean;

import java.util.List;

public class VillageBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String id;

            public String name;

            public String address;

            public String developers;

            public String propertyCompany;

            public String propertyCost;

            /**
             * "0" is household use, anything else commercial.
             */
            public String waterMethod;

            public String powerMethod;
        }
    }
}
