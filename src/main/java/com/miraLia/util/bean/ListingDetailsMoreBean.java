/*
 * Holds the extended detail reply of one project: names, status and date strings, site data such
 * as plot ratio, greening and parking, and coded decoration, type and utility fields. All values
 * are strings behind getters with no setters, so codes such as salesStatus are compared as text,
 * for example "1".equals(getSalesStatus()) for pre-sale.
 */
package com.miraLia.util.bean;

public class ListingDetailsMoreBean {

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

        private String title;

        private String developers;

        /**
         * "0" on sale, "1" pre-sale, "2" sold out.
         */
        private String salesStatus;

        /**
         * A string; nothing here parses it, so a value like "" reaches the caller unchanged.
         */
        private String price;

        /**
         * "" or a date of at least 10 characters, like handoverRoomTime.
         */
        private String openTime;

        /**
         * "".substring(0, 10) throws StringIndexOutOfBoundsException, so check for at least 10
         * characters before cutting a date from this or openTime.
         */
        private String handoverRoomTime;

        private String areaName;

        private String address;

        private String salesAddress;

        /**
         * buildingType and propertyRights are strings with no coding stated here.
         */
        private String buildingType;

        private String propertyRights;

        /**
         * plotRatio, greening and parkingSpaceNum are strings even when numeric; parse before
         * comparing or summing.
         */
        private String plotRatio;

        private String greening;

        private String planningUser;

        private String parkingSpaceNum;

        /**
         * "0" to "2".
         */
        private String decorate;

        private String type;

        private String propertyCompany;

        /**
         * A free string; no unit or number format is enforced here.
         */
        private String propertyCost;

        /**
         * "0" household, "1" commercial; the same for power and water.
         */
        private String heatingMethod;

        private String powerMethod;

        private String waterMethod;

        public String getTitle() {
            return title;
        }

        public String getDevelopers() {
            return developers;
        }

        public String getSalesStatus() {
            return salesStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getHandoverRoomTime() {
            return handoverRoomTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getSalesAddress() {
            return salesAddress;
        }

        public String getBuildingType() {
            return buildingType;
        }

        public String getPropertyRights() {
            return propertyRights;
        }

        public String getPlotRatio() {
            return plotRatio;
        }

        public String getGreening() {
            return greening;
        }

        public String getPlanningUser() {
            return planningUser;
        }

        public String getParkingSpaceNum() {
            return parkingSpaceNum;
        }

        /**
         * Returns the raw code; map it to text by comparing with "0", "1" or "2".
         */
        public String getDecorate() {
            return decorate;
        }

        public String getType() {
            return type;
        }

        public String getPropertyCompany() {
            return propertyCompany;
        }

        public String getPropertyCost() {
            return propertyCost;
        }

        public String getHeatingMethod() {
            return heatingMethod;
        }

        public String getPowerMethod() {
            return powerMethod;
        }

        public String getWaterMethod() {
            return waterMethod;
        }
    }
}
