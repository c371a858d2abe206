package com.miraLia.util.bean;

/**
 * The login reply. LoginActivity keeps it whole as JSON in the pref "userInfo", and the screens
 * parse it back from there.
 */
public class LoginBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String userId;

        /**
         * Source of the pref "TOKEN" that the request head carries.
         */
        public String token;

        /**
         * Role: "0" to "3".
         */
        public String type;

        /**
         * "0" shows the listing approval row.
         */
        public String isShopowner;

        public String headAddress;

        public String userName;

        public String shopName;

        /**
         * Empty when the user has no real-name certification.
         */
        public String idnumber;

        public String userPhone;
    }
}
