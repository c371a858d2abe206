/*
 * A paged list of house summaries: title, price, area range, room and hall, sales status,
 * surroundings, open time and feature labels.
 */
package com.miraLia.util.bean;

import java.util.List;

public class HotHouseBean {
    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;
    public static class ReturnDataBean {
        public int totalPage;
        public int totalCount;
        public List<ListBean> list;
        public static class ListBean {
            public String title;
            public String price;
            /**
             * The area range is held as two strings, lowestBuildingArea and highestBuildingArea,
             * with no check here that one is below the other.
             */
            public String highestBuildingArea;
            public String lowestBuildingArea;
            public String url;
            /**
             * featureLabel is a single string, while featureLabels further down is a list. Neither
             * is derived from the other in this class.
             */
            public String featureLabel;
            public String area;
            public String type;
            public String room;
            public String hall;
            public String subheading;
            public String houseId;
            public String salesStatus;
            public String areaName;
            public String surroundingBuildings;
            public String openTime;
            public List<String> featureLabels;//特色标签
        }
    }


}
