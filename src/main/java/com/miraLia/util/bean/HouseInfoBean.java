/*
 * The detail response for one new-house project. returnData is a single object, not a page. It
 * holds location, price, planning, cooperation, sales and stock fields, then nested beans for
 * reception rules, customer rules, sale door types, comments and dynamics. Reference price has a
 * start and an end field, and building area comes both as one buildingArea and as a lowest and
 * highest pair. Nested lists and objects stay null when unset, so callers check them before use.
 */
package com.miraLia.util.bean;

import java.util.List;

public class HouseInfoBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        /**
         * pageRow, offSet and pageNum are ints that read 0 when unset. Most other fields here are
         * strings.
         */
        public int pageRow;
        public String areas;
        public String greening; //绿化率
        public String houseId;
        /**
         * Two coordinate pairs are held as strings. A caller needing numbers parses them and has
         * to allow for null.
         */
        public String coordinateX;
        public String coordinateY;
        public String coordinateX2;
        public String coordinateY2;
        public String coversArea;
        public String price;
        public String room;
        public String type;
        public String subheading;
        public String title;
        public String address;
        public String area;
        public String hall;
        public String plotRatio; //容积率
        public String referencePrice; //参考价格
        public String propertyCompany; //物业公司
        public String propertyRights; //产权年限
        public String propertyCost; //物业费
        public String parkingSpaceThan; //车位比
        public String cooperationStartTime;
        public String cooperationEndTime;
        public String position;
        public String generalizeTime;
        /**
         * cityId, provinceId and areaId are ints that sit beside the city, province and areaName
         * strings.
         */
        public int cityId;
        public String city;

        public String province;
        public int provinceId;
        public String buildingType;
        public String detailedType;
        public String salesAddress; //售楼地址
        public String openTime;
        public String referencePriceEnd;//参考价格
        public String buildingArea; //建筑面积
        public int offSet;
        public int pageNum;
        public String albumPics;
        public String waterMethod;
        public String heatingMethod;
        public String rooms;
        public String highestBuildingArea;
        public String lowestBuildingArea;
        public String deleteStatus;
        public String generalize;
        public String url;
        public int areaId;
        /**
         * saleDoorCount is an int held apart from the saleDoors list. Nothing in this class keeps
         * the two in step.
         */
        public int saleDoorCount;
        /**
         * saleDoor is a plain string, while saleDoors is a typed list of SaleDoorsBean.
         */
        public String saleDoor;
        public String areaName;
        public String decorate;
        public String salesStatus;
        public int searchNumber;
        public String latestOpen;
        public String developers; //开发商
        public String houseType;
        public int dynamicCount;
        public String createTime;
        /**
         * isFollow is an int, while ifCommented is a string.
         */
        public int isFollow;
        public String ifCommented;
        /**
         * featureLabels is a list, kept beside the single-string featureLabel.
         */
        public List<String> featureLabels;
        public String surroundingBuildings;
        public String updateTime;
        public String featureLabel;
        public List<SaleDoorsBean> saleDoors;
        public String mainHouse;
        public String mainPushingApartment;
        public String mainPushingArea;
        public List<DynamicsBean> dynamics;
        /**
         * comments is one CommentsBean object, not a list.
         */
        public CommentsBean comments;
        public String parkingSpaceNum;
        public String powerMethod;
        public String projectManagerId;  //项目经理id
        public String homeCourtId;
        public String bindingBuilding;
        public String bookingCertificate;
        public String bookingCertificateUrl;
        public String bookingCertificateUrl2;
        public String certificateTime;
        public String presalePermits;
        public String engineeringProgress;
        public String planningBuilding;
        public String planningUser;
        /**
         * Floor conditions come as a general floorCondition plus separate bungalow, high-level and
         * villa strings.
         */
        public String floorCondition;
        public String bungalowFloorCondition;
        public String highLevelFloorCondition;
        public String villaFloorCondition;
        /**
         * forSale, inStock and soldOut each come with their own handover time string, next to the
         * general handoverRoomTime.
         */
        public String handoverRoomTime;
        public String forSale;
        public String forSaleHandoverRoomTime;
        public String inStock;
        public String inStockHandoverRoomTime;
        public String soldOut;
        public String soldOutHandoverRoomTime;
        /**
         * customerRules and houseRule each hold rule fields in their own nested bean. Both stay
         * null when unset.
         */
        public CustomerRulesBean customerRules;

        public HouseRuleBean houseRule; // 接待规则

        /**
         * Times here are strings and are not parsed. canTakeTimeS and canTakeTimeE sit beside
         * canTakeTime, and separate protect times cover the report, take-look and group cases.
         */
        public static class HouseRuleBean {
            public String id;
            public String houseId;
            public String canTakeTimeS;
            public String canTakeTimeE;
            public String aheadReportTime;
            public String canTakeTime;
            public String groupProtectTime;
            public String type;
            public String takeProtectTime;
            public String reportFullNumber;
            public String createdTime;
            public String updatedTime;
            public String customerSubmitRule;
            public String developersLook;
            public String reportProtectTime;
        }

        /**
         * cooperationStartTime and cooperationEndTime appear here and also at the top level of
         * returnData. These are distinct fields that are not linked in code.
         */
        public static class CustomerRulesBean {
            public String clientAffirmRule;
            public String groupBuyingProtectTime;
            public String forwardReport;
            public String reportProtectTime;
            public String takeLookEndTime;
            public String takeLookStartTime;
            public String developerView;
            public String reportNumber;
            public String takeLookProtectTime;
            public String cooperationStartTime;
            public String cooperationEndTime;
        }


        /**
         * price and unitPrice are ints that read 0 when unset, while area, room, hall and wc are
         * strings.
         */
        public static class SaleDoorsBean {
            public String houseId;
            public int unitPrice; //单价
            public String area;
            /**
             * The spelling imgRul must be used as written.
             */
            public String imgRul;
            public String hall;
            public String orientation;
            public int price;
            public String main; //主推
            public String wc; //卫生间
            public String room;
            public String saleStatus;  //可售状态
            public String createTime;
            public String updateTime;
            public String saleDoorId;
            /**
             * label is a single string beside the labels list.
             */
            public String label;
            public List<String> labels;
        }


        /**
         * Holds an int count alongside one user comment and one agent comment object, so at most
         * one of each is carried in full.
         */
        public static class CommentsBean {
            public int commentsCount;
            public ScoreAvgBean scoreAvg;
            public UserCommentBean userComment;
            public AgentCommentBean agentComment;

            /**
             * UserCommentBean and AgentCommentBean declare the same fields in the same order.
             * Their scores are strings, unlike the double averages in ScoreAvgBean.
             */
            public static class UserCommentBean {
                public String markBargain; //卖点
                public String isLookHouse;
                public String star;
                public String imgUrl;
                public String houseId;
                public String houseTitle;
                public String userId;
                public String serviceManyPeople;
                public String locationScore;
                public String type;
                public String environmentScore;
                public String content;  //描述
                public String recover;
                public String userName;  //真实姓名
                public String priceScore;
                public String circumScore;
                public String deleteStatus;
                public String trafficScore;
                public String userPhone;  //手机号码
                public String createTime;
                public String updateTime;
                public String id;
                public String totalScore;
            }

            public static class AgentCommentBean {
                public String markBargain; //卖点
                public String isLookHouse;
                public String star;
                public String imgUrl;
                public String houseId;
                public String houseTitle;
                public String userId;
                public String serviceManyPeople;
                public String locationScore;
                public String type;
                public String environmentScore;
                public String content; //描述
                public String recover;
                public String userName; //真实姓名
                public String priceScore;
                public String circumScore;
                public String deleteStatus;
                public String trafficScore;
                public String userPhone; //手机号码
                public String createTime;
                public String updateTime;
                public String id;
                public String totalScore;
            }

            /**
             * One double average for each score field of the comment beans: total, location,
             * circum, environment, price and traffic. Each reads 0.0 when unset.
             */
            public static class ScoreAvgBean {
                public double totalScore;
                public double locationScore;
                public double circumScore;
                public double environmentScore;
                public double priceScore;
                public double trafficScore;
            }

        }


        /**
         * Has the same sixteen fields as PropertyNewsListBean.ListBean. type is a string, so it is
         * compared as text.
         */
        public static class DynamicsBean {
            public String headAddress;
            public String apply;
            public String brokerId;
            public String content;  //内容
            public String houseId;
            public String deleteStatus;
            public String realName;    //真实名字
            public String createTime;   //创建时间
            public String updateTime;
            public String id;
            public String userName;     //用户名
            public String userPhone;  //手机号
            public String type;    //1为楼间动态，2为楼盘新闻
            public String title;    //标题
            public String houseName;
            public String identification;
        }
    }
}
