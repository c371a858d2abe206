/*
 * A banner list response: returnData holds a count and a list of entries, each with an id, a url
 * and a skipUrl.
 */
package com.miraLia.util.bean;

import java.util.List;

public class BannerBean {
    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;
    public static class ReturnDataBean {
        public int count;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String skipUrl;
            public String url;
        }
    }
}
