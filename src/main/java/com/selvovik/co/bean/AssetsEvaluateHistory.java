/*
 * Holds a read-only past evaluation; valuation and create_time stay as text, with no number or
 * date parsing.
 */
package com.selvovik.co.bean;

/** An earlier evaluation of an asset. */
public class AssetsEvaluateHistory {
    private String officer_name;
    private String valuation;
    private String remark;
    private String create_time;

    public String getOfficer_name() {
        return officer_name;
    }

    public String getValuation() {
        return valuation;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
