/*
 * Holds a product's default fees as two parallel sets, one plain and one marked khr: each has a
 * FeeSettingBean and an InterestListBean tier list, while FeeFieldSetting keeps editable and
 * required flags for the interest and operator fee of both sets. Every member is a getter over a
 * field and returns null where nothing was filled, so picking the set and checking for null is up
 * to the caller.
 */
package com.selvovik.co.bean.clientrequest;

import java.util.List;

/**
 * Default fees of a loan product for the requested credit, per currency.
 */
public class CreditDefaultFeeBean {
    private CategoryInfo category_info;
    private FeeSettingBean fee_setting;
    private FeeSettingBean fee_khr_setting;
    private FeeFieldSetting fee_field_setting;
    private List<InterestListBean> interest_list;
    private List<InterestListBean> interest_khr_list;

    public CategoryInfo getCategory_info() {
        return category_info;
    }

    public FeeSettingBean getFee_setting() {
        return fee_setting;
    }

    public FeeSettingBean getFee_khr_setting() {
        return fee_khr_setting;
    }

    public FeeFieldSetting getFee_field_setting() {
        return fee_field_setting;
    }

    public List<InterestListBean> getInterest_list() {
        return interest_list;
    }

    public List<InterestListBean> getInterest_khr_list() {
        return interest_khr_list;
    }

    public static class CategoryInfo {
        private String special_key;

        public String getSpecial_key() {
            return special_key;
        }
    }

    public static class FeeSettingBean {
        private String loan_fee;
        /**
         * Each fee has an int type beside it (loan_fee_type, admin_fee_type, annual_fee_type);
         * this class stores those codes without giving them any meaning.
         */
        private int loan_fee_type;
        private String admin_fee;
        private int admin_fee_type;
        /**
         * annual_fee is a double, so it reads 0 when unset, while loan_fee and admin_fee are
         * strings that read null.
         */
        private double annual_fee;
        private int annual_fee_type;
        /**
         * The interest rate and the operation fee each come with a separate unit string instead of
         * a type code.
         */
        private String default_interest_rate;
        private String default_interest_rate_unit;
        private String default_operation_fee;
        private String default_operation_fee_unit;

        public String getLoan_fee() {
            return loan_fee;
        }

        public int getLoan_fee_type() {
            return loan_fee_type;
        }

        public String getAdmin_fee() {
            return admin_fee;
        }

        public int getAdmin_fee_type() {
            return admin_fee_type;
        }

        public double getAnnual_fee() {
            return annual_fee;
        }

        public int getAnnual_fee_type() {
            return annual_fee_type;
        }

        public String getDefault_interest_rate() {
            return default_interest_rate;
        }

        public String getDefault_interest_rate_unit() {
            return default_interest_rate_unit;
        }

        public String getDefault_operation_fee() {
            return default_operation_fee;
        }

        public String getDefault_operation_fee_unit() {
            return default_operation_fee_unit;
        }
    }

    /**
     * Holds four flag pairs: interest and operator fee, each for the plain set and for the khr
     * set.
     */
    public static class FeeFieldSetting {
        private FieldSetting interest;
        private FieldSetting operator_fee;
        private FieldSetting interest_khr;
        private FieldSetting operator_fee_khr;

        public FieldSetting getInterest() {
            return interest;
        }

        public FieldSetting getOperator_fee() {
            return operator_fee;
        }

        public FieldSetting getInterest_khr() {
            return interest_khr;
        }

        public FieldSetting getOperator_fee_khr() {
            return operator_fee_khr;
        }
    }

    public static class FieldSetting {
        /**
         * These flags are ints, not booleans, while CreditFeeBean takes booleans, so a caller
         * converts them before building a fee row.
         */
        private int is_editable;
        private int is_required;

        public int getIs_editable() {
            return is_editable;
        }

        public int getIs_required() {
            return is_required;
        }
    }

    /**
     * A service fee tier by loan size; the first row of the table holds only titles.
     */
    public static class InterestListBean {
        /**
         * loan_size and service_fee are strings returned as held; in the header row, the title
         * fields carry the text instead.
         */
        private String loan_size;
        private String service_fee;
        // titles of the header row, set on the screen only
        private transient String loanSizeTitle;
        /**
         * Both title fields are transient, so serializers that honor the modifier skip them, and
         * they stay null until their setters run.
         */
        private transient String serviceFeeTitle;

        public String getLoan_size() {
            return loan_size;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getLoanSizeTitle() {
            return loanSizeTitle;
        }

        public void setLoanSizeTitle(String loanSizeTitle) {
            this.loanSizeTitle = loanSizeTitle;
        }

        public String getServiceFeeTitle() {
            return serviceFeeTitle;
        }

        public void setServiceFeeTitle(String serviceFeeTitle) {
            this.serviceFeeTitle = serviceFeeTitle;
        }
    }
}
