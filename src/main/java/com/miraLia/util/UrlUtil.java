/*
 * Holds every server address the app calls, as string constants built by joining a base address
 * with an endpoint path. Most endpoints sit under the agentApp base in TOTAL, some
 * second-hand-house endpoints sit under the separate app base in SECOND_TOTAL, and the clause
 * pages are standalone full addresses. Because TOTAL is a constant declared above its users, each
 * joined value is fixed when the class is compiled or initialized. The fields declared without
 * final can still be reassigned at runtime, and the new value is then seen by every later reader.
 */
package com.miraLia.util;

/**
 * url集合
 */

public class UrlUtil {
    /**
     * Written out in full, but the address equals TOTAL + "HOMEPAGE_ROTATION", so it must be
     * edited by hand if the base address changes.
     */
    public final static String GET_BANNER = "http://www.agent-portal.example/agentApp/HOMEPAGE_ROTATION";
    public final static String TOTAL = "http://www.agent-portal.example/agentApp/";
    public final static String UPDATE_REPORT_MANAGER = TOTAL+"updateByStationingOrManager";
    public final static String UPDATE_HOUSE_INFO = TOTAL+"appUpdateHouseInfo";
    /**
     * Not final, unlike the constants around it, so code elsewhere may point report creation at
     * another address at runtime.
     */
    public static String NEW_REPORT = TOTAL+"REPORT_INSERT";
    public static String REPORT_HISTORY = TOTAL+"REPORT_SELECT";
    public final static String NEARBY_TEN = TOTAL+"TEN_KILOMETRE_HOUSE_INFO";
    public final static String GRAB_LISTING = TOTAL+"updateAppUserSellingHouse";
    public final static String SELECT_REPORT_MANAGER = TOTAL+"selectByStationingOrManager";
    public final static String OTHER_VERSION_CHECK = TOTAL + "OTHER_VERSION_CHECK";
    public final static String ADD_FOLLOW = TOTAL + "ADD_FOLLOW";
    public final static String GET_PROPERTY_NEWS_LIST = TOTAL + "HOUSEINFO_DETAIL_DYNAMIC";
    public final static String POST_NEWS = TOTAL + "appAddHouseInfoDynamic";
    public final static String CANCEL_ORDER = TOTAL + "AppDeleteReportOrder";
    public final static String UPDATE_ORDER = TOTAL + "AppUpdateReportOrder";
    public final static String SELECT_ORDER_MANAGE = TOTAL + "selectByReportOrderAndApp";
    public final static String GETSECURITYCODE = TOTAL + "GETSECURITYCODE";
    public final static String VERIFY_PHONE_NUMBER = TOTAL + "VERIFY_PHONE_NUMBER";
    /**
     * Resolves to the same address as UPDATE_USERINFO below, so both names call the same endpoint.
     */
    public final static String UPDATA_PASSWORD = TOTAL + "UPDATE_USERINFO";
    public final static String TAKE_LOOK_RECORD_CLOSING = TOTAL + "AppAddReportOrder";
    public final static String GET_LANDLORD_FOLLOW_UP = TOTAL + "AppSelectByHouseFollowUp";
    public final static String ADD_LANDLORD_FOLLOW_UP = TOTAL + "AppAddHouseFollowUp";
    public final static String UPDATA_CUSTOMER = TOTAL + "UPDATE_CUSTOMER_MESSAGE";
    public final static String UPDATE_LISTING = TOTAL + "updateAppPubSecondHandInfo";
    public final static String SELECT_PUSH_RECORD = TOTAL + "SELECT_PUSH_RECORD";
    public final static String SUBMIT_LISTING = TOTAL + "addAppPubSecondHandInfoAndUserSellingHouse";
    public final static String GET_TAKE_LOOK_LIST = TOTAL + "workReminder/SELECT";
    public final static String CUSTOMER_FOLLOW_LIST = TOTAL + "SELECT_FOLLOW";
    public final static String GET_NEW_STATE = TOTAL + "SELECT_RECORD";
    //新房推荐
    public static String SELECT_HOT_HOUSE = TOTAL + "SELECT_HOTSPOT_HOUSEINFO";
    public final static String MY_LISTING = TOTAL + "pubSecondhandInfo/SELECT_ALL";

    //获取租售列表，用户房源列表
    public final static String GET_ALL_OR_USER_LISTING = TOTAL + "QUERY_USER_SELLING_HOUSE";
    public final static String UPDATE_LISING = TOTAL + "pubSecondhandInfo/UPDATE";
    /**
     * -----------------------新二手房添加-------------------
     */
    public final static String SECOND_TOTAL = "http://www.agent-portal.example/app/";
    /**
     * Sits in the second-hand block but is built from TOTAL, so it resolves under agentApp rather
     * than the app base held in SECOND_TOTAL.
     */
    public final static String SECOND_MESSAGE_STATE = TOTAL + "SELECT_SECOND_RECORD";
    public final static String SECOND_ATT_OR_CANCEL = SECOND_TOTAL + "pubSecondFollow/SECOND_FOLLOW_ADD";
    public final static String FIND_ATT_SECOND_HOUSE = SECOND_TOTAL + "pubSecondFollow/SELECT_Second_FOLLOW";
    public final static String GET_SECOND_BORKER_TAKE_LOOK_MORE = SECOND_TOTAL +
            "pubSecondhandInfo/HOUSEINFO_DETAIL_DYNAMIC";
    public final static String GET_SECOND_HOUSE_DETAILS = SECOND_TOTAL +
            "pubSecondhandInfo/QUERY_BY_ID";

    public final static String FILE_UPLOAD = TOTAL + "FILE_UPLOAD";
    /**----------------------------------二手房添加-----结束------------------------------------*/
    public final static String GET_SECOND_LIKE = TOTAL + "pubSecondhandInfo/APP_LIKE_LIST";

    public final static String BASE_PHONE_GAIN_MESSAGE = TOTAL + "BASE_PHONE_GAIN_MESSAGE";

    /**
     * This field and most fields after it are plain static rather than final, so they can be
     * reassigned after class initialization.
     */
    public static String GET_RESERVATION = TOTAL + "SUBSCRIBE_LIST";
    public static String TO_RESERVATION = TOTAL + "BROKER_SUBSCRIBE";
    public final static String UPDATE_USERINFO = TOTAL + "UPDATE_USERINFO";
    public static String PROVINCE = TOTAL + "SELECT_PROVINCE";
    public static String CITY = TOTAL + "SELECT_CITY";
    public static String AREA = TOTAL + "SELECT_AREA";
    public static String VILLAGE = TOTAL + "selectXQByAll";
    public static String BUILDING = TOTAL + "selectLDByAll";
    public static String UNIT = TOTAL + "selectDYByAll";
    public static String GET_CALL = TOTAL + "APP_CALL_RECORD_LIST";
    public static String DELETE_CALL = TOTAL + "APP_CALL_RECORD_DELETE";
    public static String LOGIN_STATUS = TOTAL + "whetherLogin";
    public static String GET_LISTING_TYPE_COUNT = TOTAL + "HOUSEINFO_DETAIL_HOUSETYPE_COUNT";
    public static String GET_LISTING_TYPE_LIST = TOTAL + "HOUSEINFO_DETAIL_HOUSETYPE";
    public static String GET_CUSTOMER = TOTAL + "CUSTOMER_SELECT";
    public static String ENTRY_CUSTOMER = TOTAL + "CUSTOMER_INSERT";
    public static String FIND_ATT_HOUSE = TOTAL + "SELECT_HOUSEINFO_FOLLOW";
    /**
     * GO_ATT and HOUSE_DETAILS_ATTENTION resolve to the same address, so changing the path means
     * editing both.
     */
    public static String GO_ATT = TOTAL + "HOUSEINFO_FOLLOW_ATTENTION";
    public static String HOUSE_DETAILS_ATTENTION = TOTAL + "HOUSEINFO_FOLLOW_ATTENTION";
    public static String GET_NEW_AND_SECOND_LISTING_TITLE = TOTAL + "SELECT_TITLE_ADDRESS";
    //二手房打标题和地址
    public static String GET_SECOND_LISTING_TITLE = TOTAL + "SELECT_SECONDHAND_INFO";
    public static String GET_LISTING = TOTAL + "SELECT_HOUSEINFO";
    //协议
    public static final String PROTOCOL_URL = "http://www.agent-portal.example/clause/protocol.html";
    /**
     * A full page address, not joined to TOTAL, and it lives at the clause path like PROTOCOL_URL
     * above.
     */
    public static final String SERVICE_PROTOCOL_URL = "http://www.agent-portal.example/clause/serviceProtocol.html";
    public static String LOGIN = TOTAL + "login";
    public static String GET_LISTING_DETAILS = TOTAL + "HOUSEINFO_DETAIL";
    public static String GET_LISTING_DETAILS_MORE = TOTAL + "HOUSEINFO_DETAIL_MORE";
    /**
     * The path contains non-ASCII characters written as Unicode escapes, which the compiler turns
     * into the actual characters before the string is joined.
     */
    public static String CUSTOMER_RULE = TOTAL + "QUERY_\u62a5\u5907HOUSE_RULE";

    public static String GET_CUSTOMER_DETAILS = TOTAL + "CUSTOMER_SELECT_DETAILS";

}
