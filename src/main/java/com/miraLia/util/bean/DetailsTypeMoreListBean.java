/*
 * Holds a reply listing floor plans: each row gives room, hall and bathroom counts, area,
 * orientation, unit price and an image url as strings, plus labels. The same row type also serves
 * ListingDetailsBean, whose sale-door entries extend it, so changing it changes both replies.
 */
package com.miraLia.util.bean;

import java.util.List;

public class DetailsTypeMoreListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Public and static so ListingDetailsBean.ReturnDataBean.SaleDoorsBean can extend it;
         * renaming or removing a field here changes that row too.
         */
        public static class ListBean {

            private String room;

            private String hall;

            private String wc;

            private String area;

            private String orientation;

            private String unitPrice;

            /**
             * The floor plan image URL (the key is spelled imgRul).
             */
            private String imgRul;

            /**
             * Null when not filled; the label strings of the plan.
             */
            private List<String> labels;

            public String getRoom() {
                return room;
            }

            public String getHall() {
                return hall;
            }

            public String getWc() {
                return wc;
            }

            public String getArea() {
                return area;
            }

            public String getOrientation() {
                return orientation;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getImgRul() {
                return imgRul;
            }

            public List<String> getLabels() {
                return labels;
            }
        }
    }
}
