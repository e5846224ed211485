/*
 * One fee row whose constructor fixes title, default, type, flags, unit and two keys; afterwards
 * only setNewValue changes state. A row built with "2.5" reads "2.5" from both getDefaultValue and
 * getNewValue; after setNewValue("3"), getNewValue gives "3" while getDefaultValue still gives
 * "2.5", so the starting figure stays available.
 */
package com.selvovik.co.bean.clientrequest;

/**
 * One fee row of a new client request; newValue starts at the default and is what gets sent.
 */
public class CreditFeeBean {
    private String title;
    private String defaultValue;
    private String newValue;
    private int feeType;
    /**
     * editable and required are booleans here, while FieldSetting in CreditDefaultFeeBean holds
     * them as ints.
     */
    private boolean editable;
    private boolean required;
    private String unit;
    private String key;
    private String feeTypeKey;

    public CreditFeeBean(String title, String defaultValue, int feeType, boolean editable, boolean required,
                         String unit, String key, String feeTypeKey) {
        this.title = title;
        this.defaultValue = defaultValue;
        this.newValue = defaultValue;
        this.feeType = feeType;
        this.editable = editable;
        this.required = required;
        this.unit = unit;
        this.key = key;
        this.feeTypeKey = feeTypeKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public int getFeeType() {
        return feeType;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isRequired() {
        return required;
    }

    public String getUnit() {
        return unit;
    }

    public String getKey() {
        return key;
    }

    public String getFeeTypeKey() {
        return feeTypeKey;
    }
}
