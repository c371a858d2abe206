/*
 * Holds a reply listing bookings, with public fields read directly and no getters; each row gives
 * ids, a name, a title, a booking time, a start site and a phone as strings.
 */
package com.miraLia.util.bean;

import java.util.List;

public class ReservationBean {

    public String returnCode;

    public String returnMsg;

    public String date;

    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String id;

            public String realName;

            public String title;

            public String subscribeTime;

            public String startSite;

            public String userPhone;

            public String houseId;

            public String userId;
        }
    }
}
