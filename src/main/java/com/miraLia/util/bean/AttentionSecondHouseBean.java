/*
 * A paged list of second-hand house entries, wrapped in the same status fields as the other beans:
 * returnCode, returnMsg and date at the top, then returnData with totalCount, totalPage and one
 * page of ListBean rows. Every member is a public field except b, which is private and read or
 * written only through getB and setB.
 */
package com.miraLia.util.bean;

import java.util.List;

public class AttentionSecondHouseBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        /**
         * No initializer is given, so list stays null until assigned and the two counts start at
         * 0. Callers check list before iterating.
         */
        public List<ListBean> list;

        public static class ListBean {

            public String houseId;
            public String projectManagerId;
            public String coresellingpoint;
            public String subheading;
            public String realExplorationId;
            public String title;
            public String lastTransaction;

            public String salesStatus;
            public int provinceId;
            public int cityId;
            public int areaId;
            public String areaName;
            public String buildingAge;
            public String householdProportion;

            public String buildingArea;
            public String generalizeTime;
            public String featureLabel;
            public String ownership;
            public String coordinateX;

            public String coordinateY;
            public String type;
            public String mortgageInformation;
            public String insidespace;

            public String particularYear;
            public String decorate;

            public String floor;

            /**
             * price and sellingPrice are ints, while area, year and floor values are strings.
             * Numeric work on the string fields needs parsing by the caller.
             */
            public int price;

            public String elevator;
            public String hangShingle;
            public int periodInt;
            public String familyStructure;
            public String orientation;


            public String heatingMethod;
            public String drawingRoom;
            public String ageLimit;
            public String room;
            public String floorType;
            public String purpose;
            public String serviceIntroduction;
            public String propertyRights;
            public String ownerMentality;
            public String albumPics;
            public String address;
            public String housingEstate;
            public String toilet;
            public String collarKeyId;
            public String createTime;
            public String updateTime;
            public String deleteStatus;
            public String url;
            /**
             * searchNumber, generalize and isFollow are ints that read 0 when never set.
             */
            public int searchNumber;
            public int generalize;
            public int isFollow;
            public int sellingPrice;

            /**
             * b is the only private field and starts false. Each list entry holds its own copy, so
             * setting it on one row leaves the other rows unchanged.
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
