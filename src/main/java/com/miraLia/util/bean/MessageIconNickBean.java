/*
 * A response whose returnData is a list, not a single object, of user entries giving userName,
 * headAddress and userPhone.
 */
package com.miraLia.util.bean;

import java.util.List;

public class MessageIconNickBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String userName;
        public String headAddress;
        public String userPhone;
    }
}
