package com.selvovik.co.bean;

import java.io.Serializable;

public class InterestFeeBean implements Serializable {
    private String uid;
    private String ifc_id;
    private String ifc_title;
    private String currency;
    private String amount;
    private String remark;

    public String getUid() {
        return uid;
    }

    public String getIfcId() {
        return ifc_id;
    }

    public String getIfcTitle() {
        return ifc_title;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

}
