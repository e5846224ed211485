/*
 * Holds an earlier enquiry hit of a client with the same four fields as PortfolioClientListItem,
 * but it implements no interface, and its id getters are named getAlterId and getAlterDataId.
 */
package com.selvovik.co.bean.portfolio;

/**
 * An earlier enquiry hit of the same client.
 */
public class PortfolioClientListSubItem {
    private String alert_id;
    private String alert_data_id;
    private String display_name;
    private String enquiry_date;

    public String getAlterId() {
        return alert_id;
    }

    public String getAlterDataId() {
        return alert_data_id;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getEnquiryDate() {
        return enquiry_date;
    }
}
