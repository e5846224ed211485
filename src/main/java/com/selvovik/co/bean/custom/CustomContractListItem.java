package com.selvovik.co.bean.custom;

/**
 * A contract of the client that carries custom codes.
 */
public class CustomContractListItem implements ICustomContractListItem {
    private String contract_sn;
    private String request_id;

    public String getContractSn() {
        return contract_sn;
    }

    public String getRequestId() {
        return request_id;
    }
}
