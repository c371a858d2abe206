/*
 * Holds a reply with a return code, message and a list of areas, each a code and a name; only
 * getters are declared.
 */
package com.miraLia.util.bean;

import java.util.List;

public class AreaBean {

    private String returnCode;

    private String returnMsg;

    private ReturnDataBean returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * Stays null when nothing has been written into it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String code_a;

            private String name;

            public String getCode_a() {
                return code_a;
            }

            public String getName() {
                return name;
            }
        }
    }
}
