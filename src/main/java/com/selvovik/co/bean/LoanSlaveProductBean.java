/*
 * Holds one product entry with a credit value and transient LoanProductBean choices;
 * getLoanSlaveProductJson builds its request JSON from member_category_id and credit only.
 */
package com.selvovik.co.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

public class LoanSlaveProductBean implements Serializable {
    private String member_category_id;
    private String category_name;
    private String credit;
    /**
     * transient keeps the list out of Java serialization, so after a bean is deserialized this
     * field is null until setLoanProductBeanList runs again.
     */
    private transient List<LoanProductBean> loanProductBeanList; // selector choices, not JSON

    public List<LoanProductBean> getLoanProductBeanList() {
        return loanProductBeanList;
    }

    public void setLoanProductBeanList(List<LoanProductBean> loanProductBeanList) {
        this.loanProductBeanList = loanProductBeanList;
    }

    public JSONObject getLoanSlaveProductJson() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so an unset credit gives no
            // credit key rather than a null one; on JSONException the trace is printed and the
            // partly filled object is still returned.
            json.put("member_category_id", member_category_id);
            json.put("credit", credit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setMember_category_id(String member_category_id) {
        this.member_category_id = member_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

}
