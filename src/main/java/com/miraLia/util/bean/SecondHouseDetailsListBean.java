package com.miraLia.util.bean;

import java.util.List;

/**
 * returnData is the list itself.
 */
public class SecondHouseDetailsListBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String houseId;

        public String title;

        public String areaName;

        public String surroundingBuildings;

        public String price;

        public String buildingArea;

        public String room;

        public String drawingRoom;

        public String url;

        /**
         * Comma-separated codes "1" to "5", for example "1,3".
         */
        public String featureLabel;
    }
}
