package com.miraLia.util.bean;

import java.util.List;

/**
 * returnData is the list itself: one entry per room count.
 */
public class DetailsTypeMoreNumBean {

    private String returnCode;

    private String returnMsg;

    private List<ReturnDataBean> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * "0" stands for all floor plans, "1" to "5" for the room count.
         */
        private String room;

        private String count;

        public String getRoom() {
            return room;
        }

        public String getCount() {
            return count;
        }
    }
}
