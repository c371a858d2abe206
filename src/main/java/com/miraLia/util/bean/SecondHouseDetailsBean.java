package com.miraLia.util.bean;

import java.util.List;

public class SecondHouseDetailsBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String title;

        public String subheading;

        public String url;

        /**
         * Comma-separated image URLs.
         */
        public String albumPics;

        /**
         * The same images as a list.
         */
        public List<String> albumPicsList;

        public String provinceId;

        public String provinceName;

        public String cityId;

        public String cityName;

        public String areaId;

        public String areaName;

        public String address;

        public String xqId;

        public String ldId;

        public String dyId;

        public String lc;

        public String num;

        public String price;

        public String sellingPrice;

        public String room;

        public String drawingRoom;

        public String toilet;

        public String buildingArea;

        public String insidespace;

        /**
         * "" or a date of at least 10 characters, like lastTransaction.
         */
        public String hangShingle;

        public String lastTransaction;

        /**
         * The coded fields below hold numbers as strings and must not be null.
         */
        public String orientation;

        public String floor;

        public String floorType;

        public String decorate;

        public String purpose;

        public String ownership;

        public String elevator;

        public String heatingMethod;

        /**
         * Comma-separated codes "1" to "5".
         */
        public String featureLabel;

        public String particularYear;

        public String ageLimit;

        public String housingEstate;

        public String familyStructure;

        public String householdProportion;

        public String periodInt;

        public String buildingAge;

        public String propertyRights;

        public String mortgageInformation;

        public String coresellingpoint;

        public String ownerMentality;

        public String serviceIntroduction;

        /**
         * Landlord name and phone.
         */
        public String appellation;

        public String contactPhone;

        /**
         * Empty until the key has been collected or the field survey done.
         */
        public String collarKeyId;

        public String realExplorationId;

        /**
         * "0" not followed, "1" followed.
         */
        public String isFollow;

        /**
         * The latest dynamic: one object, not a list.
         */
        public DynamicListBean dynamicList;

        /**
         * The agents of the house.
         */
        public List<MangerBean> manger;

        public static class DynamicListBean {

            public String userName;

            public String content;

            public String headAddress;
        }

        public static class MangerBean {

            public String id;

            public String userName;

            public String userPhone;

            public String headAddress;
        }
    }
}
