/*
 * Gson serializes this shape as {"request":{"head":{...},"body":...}}, with each field name as a
 * JSON key. head exists from construction, but request stays null until assigned, as HttpParamUtil
 * does.
 */
package com.miraLia.util.http_utils;

public class RequestBaseBean {

    public RequestBean request;

    public static class RequestBean {
        public Object body;
        public HeadBean head = new HeadBean();

        public static class HeadBean {
            public String appVersion;
            public String channelId;
            public String date;
            public String deviceType;
            public String osType;
            public String osVersion;
            public String token;
            public String type;
            public String userId;
            public String uuid;
        }
    }

}
