/*
 * A paged list of order records. Each row names a customer, house, court and broker with a status.
 * For each step, such as party reconciliation, down payment, visits, booking agreement, batch
 * loan, draw bill and room reservation, it holds an image field as one string plus a matching
 * list.
 */
package com.miraLia.util.bean;

import java.util.List;

public class OrederManageBean {
    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public int totalCount;
        public int totalPage;

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String status;
            public String courtName;
            public String createTime;
            public String updateTime;
            public String reportId;
            public String houseTitle;
            public String customerName;
            public String customerPhone;
            public String tackLookPhone;
            public String partyReconciliationImg;
            public String downPaymentsImg;
            public String visitAgainImg;
            public String bookingAgreementImg;
            public String batchLoanImg;
            public String drawBillImg;
            public String firstVisitImg;
            /**
             * commissionImg has no list counterpart, unlike the other image fields.
             */
            public String commissionImg;
            public String tackLookBroker;
            /**
             * Each List field is separate from its string field of the same stem, and nothing in
             * this class builds one from the other. Both stay null when unset.
             */
            public List<String> partyReconciliationImgs;
            public List<String> downPaymentsImgs;
            public List<String> visitAgainImgs;
            public List<String> bookingAgreementImgs;
            public List<String> batchLoanImgs;
            public List<String> drawBillImgs;
            public List<String> firstVisitImgs;
            public String houseNumber;
            public String courtId;
            public String roomReservationImg;
            public List<String> roomReservationImgs;
        }
    }
}
