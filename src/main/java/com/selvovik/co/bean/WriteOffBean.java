/*
 * Read-only list row with contract id and number, display name, phone and wo_balance, the balance
 * kept as a string for callers to format or parse.
 */
package com.selvovik.co.bean;

public class WriteOffBean {
    private String contract_id;
    private String contract_sn;
    private String display_name;
    private String phone;
    private String wo_balance;

    public String getContractID() {
        return contract_id;
    }

    public String getContractSn() {
        return contract_sn;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getWoBalance() {
        return wo_balance;
    }

}
