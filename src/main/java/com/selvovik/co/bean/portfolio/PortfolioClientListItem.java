package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A client hit by a credit bureau enquiry, with the client's earlier hits as sub items.
 */
public class PortfolioClientListItem implements IPortfolioClient {
    private String alert_id;
    private String alert_data_id;
    private String display_name;
    private String enquiry_date;
    private List<PortfolioClientListSubItem> sub_list;

    public String getAlertId() {
        return alert_id;
    }

    public String getAlertDataID() {
        return alert_data_id;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getEnquiryDate() {
        return enquiry_date;
    }

    public List<PortfolioClientListSubItem> getSubItems() {
        return sub_list;
    }
}
