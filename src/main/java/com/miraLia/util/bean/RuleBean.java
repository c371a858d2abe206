/*
 * Holds one rule set as public strings: a time span, reporting and protection times, yes/no codes
 * and a submit rule.
 */
package com.miraLia.util.bean;

public class RuleBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        /**
         * Start and end joined by "@", for example "9:00@18:00".
         */
        public String canTakeTime;

        public String aheadReportTime;

        /**
         * "0" no, "1" yes.
         */
        public String reportFullNumber;

        /**
         * "0" no, "1" yes.
         */
        public String developersLook;

        /**
         * The three protection times are strings with no unit fixed here.
         */
        public String reportProtectTime;

        public String takeProtectTime;

        public String groupProtectTime;

        public String customerSubmitRule;
    }
}
