/*
 * Holds one page of listing rows: a return code and message, the total page count and the rows.
 * Each row carries house data as strings and a label list, plus three public flags for the
 * screen's selection. Unlike the other reply beans shown here, every private row field has a
 * setter, so rows can be built or changed in code as well as read.
 */
package com.miraLia.util.bean;

import java.util.List;

public class ListingBean {

    private String returnCode;

    private String returnMsg;

    private ReturnDataBean returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * An int, so it reads 0 when the reply gives no value.
         */
        private int totalPage;

        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A row mixes public flags, set and read directly, with private fields behind getters and
         * setters; the flags are plain booleans and start false.
         */
        public static class ListBean {

            /**
             * Selection state kept by the screen.
             */
            public boolean checkItem;

            /**
             * Public like checkItem, so it can be flipped without a setter; starts false.
             */
            public boolean isFirstChecked;

            public boolean isLastChecked;

            private String houseId;

            private String title;

            private String subheading;

            private String url;

            /**
             * price and area are strings; parse them before any arithmetic, and expect parse
             * errors on empty or null values.
             */
            private String price;

            private String area;

            private String areaName;

            private String surroundingBuildings;

            private String room;

            private String hall;

            /**
             * The largest and smallest building areas as strings; if they hold numbers, compare
             * them as numbers, since as text "90" sorts after "120".
             */
            private String highestBuildingArea;

            private String lowestBuildingArea;

            /**
             * A string with no format checked here.
             */
            private String openTime;

            private String salesStatus;

            /**
             * "0" to "8".
             */
            private String type;

            /**
             * featureLabel is one string and featureLabels a list; they are set separately, so
             * setting one leaves the other unchanged.
             */
            private String featureLabel;

            private List<String> featureLabels;

            /**
             * The getters and setters from here on only read and write the field; none validate,
             * trim or convert, so null and empty strings pass through as given.
             */
            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getSurroundingBuildings() {
                return surroundingBuildings;
            }

            public void setSurroundingBuildings(String surroundingBuildings) {
                this.surroundingBuildings = surroundingBuildings;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getHall() {
                return hall;
            }

            public void setHall(String hall) {
                this.hall = hall;
            }

            public String getHighestBuildingArea() {
                return highestBuildingArea;
            }

            public void setHighestBuildingArea(String highestBuildingArea) {
                this.highestBuildingArea = highestBuildingArea;
            }

            public String getLowestBuildingArea() {
                return lowestBuildingArea;
            }

            public void setLowestBuildingArea(String lowestBuildingArea) {
                this.lowestBuildingArea = lowestBuildingArea;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getSalesStatus() {
                return salesStatus;
            }

            public void setSalesStatus(String salesStatus) {
                this.salesStatus = salesStatus;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFeatureLabel() {
                return featureLabel;
            }

            public void setFeatureLabel(String featureLabel) {
                this.featureLabel = featureLabel;
            }

            public List<String> getFeatureLabels() {
                return featureLabels;
            }

            /**
             * Stores the given list itself, not a copy, so later changes to that list show through
             * getFeatureLabels.
             */
            public void setFeatureLabels(List<String> featureLabels) {
                this.featureLabels = featureLabels;
            }
        }
    }
}
