/*
 * Holds the detail reply of one project: text fields, coordinates, feature labels, a follow flag,
 * the reporting rules and the floor plans on sale. The two cooperation dates are public fields;
 * everything else is private behind getters with no setters. The floor-plan entries reuse the row
 * type of DetailsTypeMoreListBean, so both replies share one shape.
 */
package com.miraLia.util.bean;

import java.util.List;

public class ListingDetailsBean {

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
         * "" or dates of at least 10 characters; read directly, not through getters.
         */
        public String cooperationStartTime;

        /**
         * Public like cooperationStartTime and has no getter.
         */
        public String cooperationEndTime;

        private String houseId;

        private String title;

        private String url;

        private String price;

        private String address;

        private String areaName;

        private String surroundingBuildings;

        private String updateTime;

        /**
         * Longitude, a number as a string.
         */
        private String coordinateX;

        /**
         * Latitude, a number as a string.
         */
        private String coordinateY;

        /**
         * "" or a date of at least 10 characters.
         */
        private String openTime;

        private List<String> featureLabels;

        /**
         * 0 not followed, any other value followed.
         */
        private int isFollow;

        /**
         * Null when the reply carries no rules; check before reading its fields.
         */
        private HouseRuleBean houseRule;

        /**
         * The floor plans on sale.
         */
        private List<SaleDoorsBean> saleDoors;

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

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getSurroundingBuildings() {
            return surroundingBuildings;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the string as given; parse it, for example with Double.parseDouble, before
         * placing a map point, which throws on an empty or null value.
         */
        public String getCoordinateX() {
            return coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY;
        }

        public String getOpenTime() {
            return openTime;
        }

        public List<String> getFeatureLabels() {
            return featureLabels;
        }

        /**
         * Test against 0 rather than 1, since any non-zero value means followed.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public HouseRuleBean getHouseRule() {
            return houseRule;
        }

        /**
         * Null when not filled; each entry has every field and getter of the floor-plan list row.
         */
        public List<SaleDoorsBean> getSaleDoors() {
            return saleDoors;
        }

        public static class HouseRuleBean {

            /**
             * canTakeTimeS and canTakeTimeE are two separate strings, whereas RuleBean keeps
             * canTakeTime as one string joined by "@".
             */
            private String canTakeTimeS;

            private String canTakeTimeE;

            private String aheadReportTime;

            /**
             * "0" no, "1" yes.
             */
            private String reportFullNumber;

            public String getCanTakeTimeS() {
                return canTakeTimeS;
            }

            public String getCanTakeTimeE() {
                return canTakeTimeE;
            }

            public String getAheadReportTime() {
                return aheadReportTime;
            }

            public String getReportFullNumber() {
                // Returns the code as a string, so compare with "1" using equals, not ==.
                return reportFullNumber;
            }
        }

        /**
         * A floor plan of the project: the same row as the floor-plan list's.
         */
        public static class SaleDoorsBean extends DetailsTypeMoreListBean.ReturnDataBean.ListBean {
        }
    }
}
