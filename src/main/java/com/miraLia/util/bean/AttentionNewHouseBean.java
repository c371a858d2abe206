/*
 * Holds one page of house rows: a return code and message, the total page count and the rows. Each
 * row carries the house's id, title, image url, price, area, place names, room and hall counts as
 * strings and a list of feature labels, plus a flag the screen can change.
 */
package com.miraLia.util.bean;

import java.util.List;

public class AttentionNewHouseBean {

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
         * An int, so it reads 0 when the reply carries no value.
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
         * The only row type here with a setter; every other field is read-only.
         */
        public static class ListBean {

            private String houseId;

            private String title;

            private String url;

            /**
             * price, area, room and hall are strings, not numbers; parse them before any
             * arithmetic.
             */
            private String price;

            private String area;

            private String areaName;

            private String surroundingBuildings;

            private String room;

            private String hall;

            /**
             * Null when not filled; check before iterating.
             */
            private List<String> featureLabels;

            public String getHouseId() {
                return houseId;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getPrice() {
                return price;
            }

            public String getArea() {
                return area;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getSurroundingBuildings() {
                return surroundingBuildings;
            }

            public String getRoom() {
                return room;
            }

            public String getHall() {
                return hall;
            }

            public List<String> getFeatureLabels() {
                return featureLabels;
            }

            /**
             * Selected state kept by the screen, reached only through getB and setB.
             */
            private boolean b;

            public boolean getB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }
        }
    }
}
