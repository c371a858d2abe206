/*
 * The detail response for one customer: returnData is a single record rather than a page. It
 * carries contact, family, preference and status fields, plus three nested lists: report records,
 * published house info and follow-up entries. Region ids are ints, each paired with a name string,
 * such as buyCityId with buyCityName.
 */
package com.miraLia.util.bean;

import java.util.List;

public class CustomerDetailsBean {

    public String returnCode;


    public String returnMsg;

    public String date;


    public ReturnDataBean returnData;

    public static class ReturnDataBean {


        public String id;

        public String name;

        public String iphone;

        public String iphone2;

        public String sex;

        public String age;

        public String children;

        public String marriage;

        public String companyphone;


        /**
         * reportRecords and pubHouseInfo stay null until assigned, so callers check them before
         * iterating.
         */
        public List<ReportRecordsBean> reportRecords;
        public List<PubHouseInfoBean> pubHouseInfo;

        public String floor;

        /**
         * provinceId, cityId, areaId and the three buy ids are ints that read 0 when unset. Other
         * number-like fields here, such as price, area and age, are strings.
         */
        public int provinceId;

        public int cityId;
        public int areaId;
        public String area;
        public String price;
        public String paymentMethod;
        public String orientation;
        public String retire;
        public String orderForm;
        public String rating;
        public int buyProvinceId;
        public int buyCityId;
        public int buyAreaId;
        public String buyProvinceName;
        public String buyCityName;
        public String buyAreaName;
        public String tradingArea;
        public String room;
        public String drawingRoom;
        public String areaTall;
        public String priceTall;
        public String propertyType;
        public String decoration;

        public String manyHouse;

        public String qualification;

        public String userId;

        public String shopId;

        public String deleteStatus;

        public String createTime;

        public String updateTime;

        public String numberPeople;

        public String houseUseCondition;

        public String serviceLookHouseImg;

        public String spareName;

        public String spareSex;

        public String spareIphone;

        public String telephone;

        public String remark;

        public String customerIdCard;

        public String customerSource;

        public String customerStatus;

        public String customerType;

        public String ascription;

        public String visitMonad;
        public String houseCondition;

        /**
         * Two intended buildings are kept, each as an id field plus a matching name field.
         */
        public String intentionBuilding;
        public String intentionBuilding2;
        public String intentionBuilding2Name;
        public String intentionBuildingName;
        public String cityName;
        public String areaName;
        public String provinceName;
        /**
         * customerFollow is a list of CustomerFollow entries, unlike the single String of the same
         * name in CustomerBean. It is null until assigned.
         */
        public List<CustomerFollow> customerFollow;
        public String followTime;
        public String reportStatus;
        public String handingHouse;
        public String purpose;
        public String star;
        public String firstThreeAfterFour;
        public String dataIntegrity;
        public String top;


        public static class CustomerFollow{
            /**
             * The spelling constomerName matches the field of that name in FollowUpRecordingBean
             * and must be used as written.
             */
            public String constomerName;
            public String content;
            public String status;
            public String updateTime;
            public String userName;
        }

        /**
         * Each published house entry identifies a house by houseId, with its title, type, address
         * and area name.
         */
        public static class PubHouseInfoBean{
            public String address;
            public String areaName;
            public String houseId;
            public String title;
            public String type;
        }

        /**
         * Each report record links a customer with a house, a middleman and the broker taking the
         * look, plus status, remark and rejectInformation. Every field here also appears in
         * FilingRecordBean.ListBean, which adds remind counts, courtId, houseType and look images.
         */
        public static class ReportRecordsBean {
            public String customerName;

            public String createTime;

            public String id;

            public String iphone;

            public String updateTime;

            public String reportedWay;

            public String rejectInformation;

            public String houseTitle;

            public String middlemanId;

            public String houseInfoId;

            public String tackLookPhone;


            public String nameReport;

            public String customer;

            public String presentTime;

            public String tackLookBroker;

            public String phone;

            public String remark;

            public String status;

            public String phoneReport;

        }


    }


}
