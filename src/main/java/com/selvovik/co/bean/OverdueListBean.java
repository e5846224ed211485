/*
 * Read-only row of an overdue list: task_id, contract_sn, display name, days late, amount and
 * currency, all kept as text, so callers must parse day_late and amount before any arithmetic.
 */
package com.selvovik.co.bean;

public class OverdueListBean {
    private String task_id;
    private String contract_sn;
    private String display_name;
    private String day_late;
    private String amount;
    private String currency;

    public String getTask_id() {
        return task_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getDay_late() {
        return day_late;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

}
