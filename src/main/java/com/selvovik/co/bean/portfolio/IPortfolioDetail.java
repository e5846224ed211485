package com.selvovik.co.bean.portfolio;

/**
 * A row of the portfolio client's contract list.
 */
public interface IPortfolioDetail {
    String getInstitutionName();

    String getContractSn();

    String getCurrency();

    String getLoanAmount();

    String getStatus();
}
