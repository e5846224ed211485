/*
 * Read-only summary of an officer's research: asset and salary totals as text, plus nested
 * information and verification file parts that stay null when never set.
 */
package com.selvovik.co.bean;

public class OfficerResearchResult {
    private String total_asset_num;
    private String total_income_salary;
    private InformationBean information;
    private VerificationFileBean verification_file;

    public String getTotal_asset_num() {
        return total_asset_num;
    }

    public String getTotal_income_salary() {
        return total_income_salary;
    }

    public InformationBean getInformation() {
        return information;
    }

    public VerificationFileBean getVerification_file() {
        return verification_file;
    }

    public static class InformationBean {
        private int is_done;

        /**
         * is_done is an int flag, 0 when never set.
         */
        public int getIs_done() {
            return is_done;
        }

    }

    public static class VerificationFileBean {
        private String last_time;

        /**
         * last_time is kept as text, with no date parsing here.
         */
        public String getLast_time() {
            return last_time;
        }

    }

}
