/*
 * Holds a reply whose rows give a project's type code, address, area name, id and title, plus
 * three public selection flags for the screen, all read as public fields.
 */
package com.miraLia.util.bean;

import java.util.List;

/**
 * returnData is the list itself.
 */
public class SecondAddProjectBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    /**
     * Null when not filled.
     */
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        /**
         * "0" to "8".
         */
        public String type;

        public String address;

        public String areaName;

        public String houseId;

        public String title;

        /**
         * Selection state kept by the screen.
         */
        public boolean checkItem;

        public boolean isFirstChecked;

        public boolean isLastChecked;
    }
}
