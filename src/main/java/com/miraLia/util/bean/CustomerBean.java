/*
 * A paged list of customer records. The outer class, returnData and each ListBean all implement
 * Serializable, so the whole tree can go through Java serialization as one object graph. That
 * holds only while every field type stays serializable.
 */
package com.miraLia.util.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized before the change then fails to read back.
 */
public class CustomerBean implements Serializable{


    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean implements Serializable {

        public int totalCount;

        public int totalPage;

        /**
         * list is declared as the List interface, so the instance stored here must itself be
         * serializable for the graph to serialize.
         */
        public List<ListBean> list;

        public static class ListBean implements Serializable {


            /**
             * Every row field is a String, including ids, age, price and area values, so this
             * class does no numeric conversion. CustomerDetailsBean holds the matching region ids
             * as ints.
             */
            public String id;

            public String name;

            public String iphone;

            public String iphone2;

            public String sex;

            public String age;

            public String intentionBuilding;

            public String houseCondition;

            public String visitMonad;

            public String customerType;

            public String ascription;

            public String customerSource;

            public String customerStatus;

            public String reportStatus;

            public String reportRecords;

            public String provinceId;

            public String cityId;

            public String areaId;

            public String floor;

            public String area;

            public String price;

            public String paymentMethod;

            public String orientation;

            public String retire;

            public String orderForm;

            public String star;

            public String handingHouse;

            public String rating;

            public String purpose;

            public String buyProvinceId;

            public String buyCityId;

            public String buyAreaId;

            public String tradingArea;

            public String room;

            public String drawingRoom;

            public String areaTall;

            public String priceTall;

            public String marriage;

            public String children;

            public String propertyType;

            public String decoration;

            public String manyHouse;

            public String followTime;

            public String qualification;

            public String userId;

            public String shopId;

            public String deleteStatus;

            public String createTime;

            public String updateTime;

            public String companyphone;

            public String numberPeople;

            public String houseUseCondition;

            public String serviceLookHouseImg;

            public String spareName;

            public String spareSex;

            public String spareIphone;

            public String telephone;

            public String remark;

            public String title;

            public String customerIdCard;

            /**
             * customerFollow and reportRecords are plain strings here, whereas CustomerDetailsBean
             * holds them as lists of nested beans.
             */
            public String customerFollow;

        }


    }

}
