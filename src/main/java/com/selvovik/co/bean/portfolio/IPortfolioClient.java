package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A row of the portfolio client list; its sub items are PortfolioClientListSubItem.
 */
public interface IPortfolioClient {
    String getAlertId();

    String getAlertDataID();

    String getDisplayName();

    String getEnquiryDate();

    List<?> getSubItems();
}
