/*
 * Holds the result of one client's credit bureau enquiry: a VisitInfo with the visit's id and
 * state, and the Detail rows that the contract list reads through IPortfolioDetail. All values are
 * read through getters only.
 */
package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A client's credit bureau enquiry: its visit state and the contracts found.
 */
public class PortfolioContact {
    private VisitInfo visit_info;
    private List<Detail> detail_list;

    public VisitInfo getVisitInfo() {
        return visit_info;
    }

    public List<Detail> getDetailList() {
        return detail_list;
    }

    /**
     * cbc_visit_id and visit_state are ints, so a missing value reads 0 rather than null;
     * hit_by_all and query_status_all are strings, as in VisitDetail.
     */
    public static class VisitInfo {
        private int cbc_visit_id;
        private int visit_state;
        private String hit_by_all;
        private String query_status_all;

        public int getCbcVisitId() {
            return cbc_visit_id;
        }

        public int getVisitState() {
            return visit_state;
        }

        public String getHitByAll() {
            return hit_by_all;
        }

        public String getQueryStatusAll() {
            return query_status_all;
        }
    }

    /**
     * One contract the enquiry found at an institution.
     */
    public static class Detail implements IPortfolioDetail {
        private String institution_name;
        private String contract_sn;
        /**
         * Currency and loan_amount are separate strings, and nothing here formats or parses the
         * amount.
         */
        private String currency;
        private String loan_amount;
        private String status;

        public String getInstitutionName() {
            return institution_name;
        }

        public String getContractSn() {
            return contract_sn;
        }

        public String getCurrency() {
            return currency;
        }

        public String getLoanAmount() {
            return loan_amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
