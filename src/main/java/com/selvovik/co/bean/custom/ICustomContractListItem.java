package com.selvovik.co.bean.custom;

/**
 * A row of the custom contract list.
 */
public interface ICustomContractListItem {
    String getContractSn();

    String getRequestId();
}
