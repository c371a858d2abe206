package com.miraLia.util.bean;

import java.util.List;

/**
 * ListBean sits directly in this class, not inside ReturnDataBean.
 */
public class SystemMsgItemBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;
    }

    public static class ListBean {

        public String title;

        public String update_time;

        public String content;

        /**
         * Expanded state kept by the screen.
         */
        public boolean isExpand;
    }
}
