/*
 * Holds one client request as the edit screen loads it: amounts, terms, purpose and income-source
 * ids, visibility and required flags, slave products, guarantor lists and images. Almost every
 * member is a getter that returns its field unchanged. The one mutator, changeToClientRequestV2,
 * builds relative_list_v2 from relative_list by a JSON round trip, so screens that read
 * getRelative_List_v2 need it to run first whenever a reply carries only the older list.
 */
package com.selvovik.co.bean;

import com.selvovik.co.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/** A client request as the edit screen loads it ("detail_info"). */
public class ClientRequestV2 {
    private String uid;
    /**
     * The amount is kept three times, in credit, credit_usd and credit_khr, all as unparsed text,
     * so any arithmetic has to parse them first.
     */
    private String credit;
    private String credit_usd;
    private String credit_khr;
    private String terms;
    private String purpose;
    /**
     * state is an int; a missing value reads as 0.
     */
    private int state;
    private String create_time;
    private String operator_name;
    private String update_operator_name;
    private String update_time;
    /**
     * The coordinates are strings, not numbers, so a missing one stays null rather than becoming
     * 0.
     */
    private String request_coord_x;
    private String request_coord_y;
    private String request_location;
    private String total_income;
    private String total_expense;
    private String member_category_id;
    private String category_name;
    private String loan_cycle_type;
    private int is_repay_old_loan;
    private String purpose_type;
    private String purpose_type_id;
    private String sub_purpose_type_id;
    private String income_source_id;
    private String sub_income_source_id;
    /**
     * These four flags have the same names and int type as those in ClientRequestSettingInfoBean.
     */
    private int income_source_is_show;
    private int income_source_is_require;
    private int loan_purpose_is_show;
    private int loan_purpose_is_require;
    private int is_slave;
    /**
     * Exposed as getSlave_list, not under its field name.
     */
    private List<LoanSlaveProductBean> slave_category_list;
    private int is_show_submit_real_estate;
    private String last_submit_re_time;
    /**
     * relative_list_v2 stays null until changeToClientRequestV2 runs or the data supplies it.
     * all_relative_list is a separate list of Relative.
     */
    private List<GuaranteeRelation> relative_list;
    private List<GuaranteeRelativeV2> relative_list_v2;
    private List<Relative> all_relative_list;
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getCredit() {
        return credit;
    }

    public String getCredit_usd() {
        return credit_usd;
    }

    public String getCredit_khr() {
        return credit_khr;
    }

    public String getTerms() {
        return terms;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getUpdate_operator_name() {
        return update_operator_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getRequest_coord_x() {
        return request_coord_x;
    }

    public String getRequest_coord_y() {
        return request_coord_y;
    }

    public String getRequest_location() {
        return request_location;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getTotal_expense() {
        return total_expense;
    }

    public String getMember_category_id() {
        return member_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getLoan_cycle_type() {
        return loan_cycle_type;
    }

    public int getIs_repay_old_loan() {
        return is_repay_old_loan;
    }

    public String getPurpose_type() {
        return purpose_type;
    }

    public String getPurpose_type_id() {
        return purpose_type_id;
    }

    public String getSub_purpose_type_id() {
        return sub_purpose_type_id;
    }

    public String getIncome_source_id() {
        return income_source_id;
    }

    public String getSub_income_source_id() {
        return sub_income_source_id;
    }

    public int getIncome_source_is_show() {
        return income_source_is_show;
    }

    public int getIncome_source_is_require() {
        return income_source_is_require;
    }

    public int getLoan_purpose_is_show() {
        return loan_purpose_is_show;
    }

    public int getLoan_purpose_is_require() {
        return loan_purpose_is_require;
    }

    public int getIs_slave() {
        return is_slave;
    }

    /**
     * The getter's name differs from the field, slave_category_list, which is the name the data
     * must use.
     */
    public List<LoanSlaveProductBean> getSlave_list() {
        return slave_category_list;
    }

    public int getIs_show_submit_real_estate() {
        return is_show_submit_real_estate;
    }

    public String getLast_submit_re_time() {
        return last_submit_re_time;
    }

    public List<GuaranteeRelation> getRelative_list() {
        return relative_list;
    }

    /**
     * The capital L in the getter's name does not match the field name relative_list_v2.
     */
    public List<GuaranteeRelativeV2> getRelative_List_v2() {
        return relative_list_v2;
    }

    public List<Relative> getAllRelativeList() {
        return all_relative_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /** Fills relative_list_v2 from relative_list, for replies that only carry the older list. */
    public void changeToClientRequestV2() {
        // Any earlier relative_list_v2 is thrown away on each call, so calling twice gives the
        // same result rather than duplicates.
        relative_list_v2 = new ArrayList<>();
        // With no older list the new list stays empty, not null, so callers can iterate it without
        // a null check.
        if (relative_list != null) {
            for (GuaranteeRelation relation : relative_list) {
                // Each relation is written to JSON and read back as a GuaranteeRelativeV2, so only
                // same-named fields carry over. request_id has no counterpart in GuaranteeRelation
                // and is left unset.
                relative_list_v2.add(JsonUtils.getObj(JsonUtils.getJsonString(relation), GuaranteeRelativeV2.class));
            }
        }
    }
}
