/*
 * Describes one contract to receive: its id and serial number, a penalty start date string, a
 * double overdue total, and a nested MemberInfoBean with the member's image, login code, display
 * name and phone id. All fields are read-only and may be null.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class ReceiveContractItem implements Serializable {
    private String contract_id;
    private String contract_sn;
    private String penalty_start_date;
    /**
     * Being a double, the total can show rounding such as 0.1 + 0.2 giving 0.30000000000000004;
     * format it before display.
     */
    private double overdue_total_amount;
    private MemberInfoBean member_info;

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getPenalty_start_date() {
        return penalty_start_date;
    }

    public double getOverdue_total_amount() {
        return overdue_total_amount;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Nested inside a Serializable item, so it must stay Serializable or writing the parent throws
     * NotSerializableException.
     */
    public static class MemberInfoBean implements Serializable {
        private String member_image;
        private String login_code;
        private String display_name;
        private String phone_id;

        public String getMember_image() {
            return member_image;
        }

        public String getLogin_code() {
            return login_code;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getPhone_id() {
            return phone_id;
        }

    }

}
