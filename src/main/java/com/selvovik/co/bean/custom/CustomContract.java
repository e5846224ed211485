/*
 * Same shape as CustomCode but for one contract: the code fields plus last-update info, read
 * through getters only, null when unset.
 */
package com.selvovik.co.bean.custom;

import java.util.List;

/**
 * The custom codes of one contract.
 */
public class CustomContract {
    private List<CustomDataBean> contract_data;
    private CustomContractRequestInfo request_info;

    public List<CustomDataBean> getContractData() {
        return contract_data;
    }

    public CustomContractRequestInfo getRequestInfo() {
        return request_info;
    }
}
