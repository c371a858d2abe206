package com.miraLia.util.bean;

import java.util.List;

public class SecondListingBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {

            public String houseId;

            public String title;

            public String areaName;

            public String surroundingBuildings;

            public String price;

            public String buildingArea;

            public String room;

            public String drawingRoom;

            public String toilet;

            public String url;

            /**
             * Comma-separated codes "1" to "5", for example "1,3".
             */
            public String featureLabel;
        }
    }
}
