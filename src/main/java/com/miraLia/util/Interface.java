/*
 * Holds the server endpoint URLs the app calls, each built by appending an endpoint name to the
 * base path TOTAL. The concatenations run once, when the class is initialized, so every URL keeps
 * whatever TOTAL held at that moment.
 */
package com.miraLia.util;

/**
 * 接口
 */
public class Interface {
    /**
     * TOTAL is not final, so it can be reassigned; a later assignment changes only code that reads
     * TOTAL directly, not the URLs below, which were already built from the earlier value.
     */
    public static String TOTAL = "http://203.0.113.10:8085/agentApp/";//基础路径
    /**
     * Unlike the final constants, LOGIN and many of the fields below can also be reassigned at
     * runtime; LOGIN starts as the base path followed by login.
     */
    public static String LOGIN = TOTAL + "login";//登入
    public static final String FILE_UPLOAD = TOTAL + "FILE_UPLOAD";//文件上传
    public static final String UPDATE_USERINFO = TOTAL + "UPDATE_USERINFO";//修改用户信息
    public static final String GETSECURITYCODE = TOTAL + "GETSECURITYCODE";//获取验证码
    public static final String VERIFY_PHONE_NUMBER = TOTAL + "VERIFY_PHONE_NUMBER";//验证手机号是否注册
    public static final String GET_BANNER = TOTAL + "HOMEPAGE_ROTATION";//获取banner
    public static String GET_LISTING = TOTAL + "SELECT_HOUSEINFO";//获取楼盘列表
    /**
     * Holds the same URL as GET_LISTING, so a request sent with either constant reaches the same
     * endpoint.
     */
    public static String GET_LISTING_TITLE = TOTAL + "SELECT_HOUSEINFO";//获取楼盘列表 标题栏
    public static String SELECT_HOT_HOUSE = TOTAL + "SELECT_HOTSPOT_HOUSEINFO";//热点搜索 全部楼盘
    public static String GET_LISTING_DETAILS = TOTAL + "HOUSEINFO_DETAIL";//获取楼盘详情
    public static String GET_LISTING_DETAILS_MORE = TOTAL + "HOUSEINFO_DETAIL_MORE";//获取楼盘更多详情
    public static String GET_LISTING_TYPE_COUNT = TOTAL + "HOUSEINFO_DETAIL_HOUSETYPE_COUNT";//获取楼盘户型 个数 确认个数
    public static String GET_LISTING_TYPE_LIST = TOTAL + "HOUSEINFO_DETAIL_HOUSETYPE";//获取楼盘户型列表
    public static String GET_RESERVATION = TOTAL + "SUBSCRIBE_LIST";//获取预约列表接口
    public static String TO_RESERVATION = TOTAL + "BROKER_SUBSCRIBE";//预约参观接口
    public static String NEW_REPORT = TOTAL + "REPORT_INSERT";//新建报备
    public static String REPORT_HISTORY = TOTAL + "REPORT_SELECT";//报备历史记录
    public static String GET_CUSTOMER = TOTAL + "CUSTOMER_SELECT";//获取客户列表
    public static String ENTRY_CUSTOMER = TOTAL + "CUSTOMER_INSERT";//录入客户 -- 所有
    public static String GO_ATT = TOTAL + "HOUSEINFO_FOLLOW_ATTENTION";//关注楼盘
    public static String FIND_ATT_HOUSE = TOTAL + "SELECT_HOUSEINFO_FOLLOW";//获取收藏楼盘列表
    public static String GET_CUSTOMER_DETAILS = TOTAL + "CUSTOMER_SELECT_DETAILS";//获取客户详情
    /**
     * Holds the same URL as GO_ATT, so either constant sends the follow request to the same
     * endpoint.
     */
    public static String HOUSE_DETAILS_ATTENTION = TOTAL + "HOUSEINFO_FOLLOW_ATTENTION";//楼盘关注
    public static String GET_CALL = TOTAL + "APP_CALL_RECORD_LIST";//获取通话记录
    public static String DELETE_CALL = TOTAL + "APP_CALL_RECORD_DELETE";//删除通话记录
    public static String PROVINCE = TOTAL + "SELECT_PROVINCE";//获取省信息
    public static String CITY = TOTAL + "SELECT_CITY";//获取城市信息
    public static String AREA = TOTAL + "SELECT_AREA";//获取区域信息
    public static String LOGIN_STATUS = TOTAL + "whetherLogin";//查询登录状态
    public static String CUSTOMER_RULE = TOTAL + "QUERY_HOUSE_RULE";//查询楼盘规则
    public static final String SELECT_PUSH_RECORD = TOTAL + "SELECT_PUSH_RECORD";//查询推送记录的详情
    public static final String UPDATA_CUSTOMER = TOTAL + "UPDATE_CUSTOMER_MESSAGE"; // 更新客户信息
    public static final String NEARBY_TEN = TOTAL + "TEN_KILOMETRE_HOUSE_INFO";//根据坐标获取十公里附近房源信息
    public static final String OTHER_VERSION_CHECK = TOTAL + "OTHER_VERSION_CHECK"; //版本更新接口
    public static final String BASE_PHONE_GAIN_MESSAGE = TOTAL + "BASE_PHONE_GAIN_MESSAGE";//根据手机号获取用户信息
    /**
     * Holds the same URL as UPDATE_USERINFO, so password changes go to the user-info update
     * endpoint.
     */
    public static final String UPDATA_PASSWORD = TOTAL + "UPDATE_USERINFO";//密码修改
}
