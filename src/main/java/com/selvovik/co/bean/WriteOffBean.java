package com.selvovik.co.bean;

public class WriteOffBean {
    private String contract_id;

    public String getContractID() {
        return contract_id;
    }

}
