/*
 * Plain data holder for one client's base record: identity, contact, account state, officer link,
 * identity document fields, counters, and nested credit and savings data. Every getter returns its
 * field as stored, and every setter assigns without checks or conversion, so nulls pass straight
 * through. Two nested static classes carry the credit snapshot and the per-currency savings
 * balances. toString builds a readable dump of most fields, including both nested objects.
 */
package com.selvovik.co.bean;

/**
 * 客户基础响应实体类
 */

public class ClientBaseInfoBean {
    /**
     * Identifiers, flags and times are kept as strings. No method here parses or compares them, so
     * callers decide how to interpret each value.
     */
    private String uid;
    private String obj_guid;
    private String login_code;
    private String gesture_password;
    private String fingerprint;
    private String display_name;
    private String kh_display_name;
    private String is_staff;
    private String is_rival_client;
    private String is_government;
    /**
     * gender, birthday and email are declared Object rather than String, so callers must check the
     * runtime type before casting or formatting them. toString prints these three through their
     * own toString, without quotes.
     */
    private Object gender;
    private String civil_status;
    private Object birthday;
    private String phone_country;
    private String phone_number;
    private Object email;
    private String is_verify_email;
    private String member_icon;
    private String grade_caption;
    private String grade_code;

    /**
     * member_state is an int, yet toString wraps it in quotes like the string fields, so a state
     * of 2 prints as member_state='2'.
     */
    private int member_state;
    private String create_time;
    private String creator_id;
    private String creator_name;
    private String operator_id;
    private String operate_state;
    private String operate_remark;
    private String co_id;
    private String co_name;
    private String co_state;
    private String co_remark;
    private String update_time;
    private String last_login_time;
    private String last_login_ip;
    private String id_sn;
    /**
     * Identity document fields are raw strings. The two *_name_json values are not parsed anywhere
     * here, so any structure inside them must be decoded by the caller.
     */
    private String id_type;
    private String nationality;
    private String id_en_name_json;
    private String id_kh_name_json;
    /**
     * The four address lines stay separate strings; no method here joins them into one address.
     */
    private String id_address1;
    private String id_address2;
    private String id_address3;
    private String id_address4;
    private String id_expire_time;

    /**
     * Starts at 0, so an object whose contract count is never set reports zero. contract_valid_num
     * and is_lock_for_co_edit get Java's default of 0 the same way.
     */
    private int loan_contract_number = 0;
    private int contract_valid_num;

    /**
     * OfficerResearchResult is used without an import, so it resolves from this same package. The
     * field stays null until setOfficerResearchResult is called.
     */
    private OfficerResearchResult officerResearchResult;
    private int is_lock_for_co_edit;

    public int getContract_valid_num() {
        return contract_valid_num;
    }

    public void setContract_valid_num(int contract_valid_num) {
        this.contract_valid_num = contract_valid_num;
    }

    /**
     * Returns the stored int as is. There is no boolean view of it, so callers compare the number
     * themselves.
     */
    public int getIs_lock_for_co_edit() {
        return is_lock_for_co_edit;
    }

    public void setIs_lock_for_co_edit(int is_lock_for_co_edit) {
        this.is_lock_for_co_edit = is_lock_for_co_edit;
    }

    public OfficerResearchResult getOfficerResearchResult() {
        return officerResearchResult;
    }

    public void setOfficerResearchResult(OfficerResearchResult officerResearchResult) {
        this.officerResearchResult = officerResearchResult;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getObj_guid() {
        return obj_guid;
    }

    public void setObj_guid(String obj_guid) {
        this.obj_guid = obj_guid;
    }


    /**
     * The parameter is camelCase while the field and getter keep the snake_case name, but all
     * three refer to the same count.
     */
    public void setLoan_contract_number(int loanContractNumber) {
        this.loan_contract_number = loanContractNumber;
    }
    public int getLoan_contract_number() {
        return loan_contract_number;
    }

    public String getLogin_code() {
        return login_code;
    }

    public void setLogin_code(String login_code) {
        this.login_code = login_code;
    }

    public String getGesture_password() {
        return gesture_password;
    }

    public void setGesture_password(String gesture_password) {
        this.gesture_password = gesture_password;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getKh_display_name() {
        return kh_display_name;
    }

    public void setKh_display_name(String kh_display_name) {
        this.kh_display_name = kh_display_name;
    }

    public String getIs_staff() {
        return is_staff;
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    public String getIs_rival_client() {
        return is_rival_client;
    }

    public void setIs_rival_client(String is_rival_client) {
        this.is_rival_client = is_rival_client;
    }

    public String getIs_government() {
        return is_government;
    }

    public void setIs_government(String is_government) {
        this.is_government = is_government;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public String getCivil_status() {
        return civil_status;
    }

    public void setCivil_status(String civil_status) {
        this.civil_status = civil_status;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public void setPhone_country(String phone_country) {
        this.phone_country = phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getIs_verify_email() {
        return is_verify_email;
    }

    public void setIs_verify_email(String is_verify_email) {
        this.is_verify_email = is_verify_email;
    }

    public String getMember_icon() {
        return member_icon;
    }

    public void setMember_icon(String member_icon) {
        this.member_icon = member_icon;
    }

    public int getMember_state() {
        return member_state;
    }

    public void setMember_state(int member_state) {
        this.member_state = member_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperate_state() {
        return operate_state;
    }

    public void setOperate_state(String operate_state) {
        this.operate_state = operate_state;
    }

    public String getOperate_remark() {
        return operate_remark;
    }

    public void setOperate_remark(String operate_remark) {
        this.operate_remark = operate_remark;
    }

    public String getCo_id() {
        return co_id;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    public String getCo_name() {
        return co_name;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public String getCo_state() {
        return co_state;
    }

    public void setCo_state(String co_state) {
        this.co_state = co_state;
    }

    public String getCo_remark() {
        return co_remark;
    }

    public void setCo_remark(String co_remark) {
        this.co_remark = co_remark;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getId_sn() {
        return id_sn;
    }

    public void setId_sn(String id_sn) {
        this.id_sn = id_sn;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getId_en_name_json() {
        return id_en_name_json;
    }

    public void setId_en_name_json(String id_en_name_json) {
        this.id_en_name_json = id_en_name_json;
    }

    public String getId_kh_name_json() {
        return id_kh_name_json;
    }

    public void setId_kh_name_json(String id_kh_name_json) {
        this.id_kh_name_json = id_kh_name_json;
    }

    public String getId_address1() {
        return id_address1;
    }

    public void setId_address1(String id_address1) {
        this.id_address1 = id_address1;
    }

    public String getId_address2() {
        return id_address2;
    }

    public void setId_address2(String id_address2) {
        this.id_address2 = id_address2;
    }

    public String getId_address3() {
        return id_address3;
    }

    public void setId_address3(String id_address3) {
        this.id_address3 = id_address3;
    }

    public String getId_address4() {
        return id_address4;
    }

    public void setId_address4(String id_address4) {
        this.id_address4 = id_address4;
    }

    public String getId_expire_time() {
        return id_expire_time;
    }

    public void setId_expire_time(String id_expire_time) {
        this.id_expire_time = id_expire_time;
    }

    public String getGrade_code() {
        return grade_code;
    }

    public void setGrade_code(String grade_code) {
        this.grade_code = grade_code;
    }

    public String getGrade_caption() {
        return grade_caption;
    }

    public void setGrade_caption(String grade_caption) {
        this.grade_caption = grade_caption;
    }

    /**
     * savings_balance is declared here, among the nested types, rather than with the other fields.
     * Its getter and setter come after CreditInfoBean.
     */
    private SavingsBalanceBean savings_balance;


    /**
     * Null until setCredit_info is called. In that state getCredit_info returns null and toString
     * prints credit_info=null.
     */
    private CreditInfoBean  credit_info;

    public CreditInfoBean  getCredit_info() {
        return credit_info;
    }

    public void setCredit_info(CreditInfoBean  credit_info) {
        this.credit_info = credit_info;
    }

    /**
     * Credit snapshot nested in the client record. is_active is an int, while the credit, balance
     * and times are unparsed strings, so any arithmetic or date handling happens in the caller.
     */
    public static class CreditInfoBean {
        private int is_active;
        private String credit;
        private String balance;
        private String evaluate_time;
        private String expire_time;

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }


        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getEvaluate_time() {
            return evaluate_time;
        }

        public void setEvaluate_time(String evaluate_time) {
            this.evaluate_time = evaluate_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        /**
         * Quotes the string fields and leaves is_active bare. For example, is_active 1 and credit
         * "500" print as is_active=1, credit='500'.
         */
        @Override
        public String toString() {
            return "CreditInfoBean{" +
                    "is_active=" + is_active +
                    ", credit='" + credit + '\'' +
                    ", balance='" + balance + '\'' +
                    ", evaluate_time='" + evaluate_time + '\'' +
                    ", expire_time='" + expire_time + '\'' +
                    '}';
        }
    }

    public SavingsBalanceBean getSavings_balance() {
        return savings_balance;
    }

    public void setSavings_balance(SavingsBalanceBean savings_balance) {
        this.savings_balance = savings_balance;
    }

    /**
     * Holds one string balance per currency field; a currency not listed here has no slot, and
     * unset ones stay null. With no toString override, the outer toString shows this object in
     * Object's default class-name-and-hash form.
     */
    public static class SavingsBalanceBean {
        private String USD;
        private String KHR;
        private String CNY;
        private String VND;
        private String THB;

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getKHR() {
            return KHR;
        }

        public void setKHR(String KHR) {
            this.KHR = KHR;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }

        public String getVND() {
            return VND;
        }

        public void setVND(String VND) {
            this.VND = VND;
        }

        public String getTHB() {
            return THB;
        }

        public void setTHB(String THB) {
            this.THB = THB;
        }
    }

    /**
     * Builds the dump by string concatenation, so null fields print as the text null. credit_info
     * expands through CreditInfoBean.toString, while officerResearchResult uses its own toString.
     * loan_contract_number, contract_valid_num and is_lock_for_co_edit are not included, and
     * grade_code is listed before grade_caption, the reverse of the declaration order.
     */
    @Override
    public String toString() {
        return "ClientBaseInfoBean{" +
                "uid='" + uid + '\'' +
                ", obj_guid='" + obj_guid + '\'' +
                ", login_code='" + login_code + '\'' +
                ", gesture_password='" + gesture_password + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", display_name='" + display_name + '\'' +
                ", kh_display_name='" + kh_display_name + '\'' +
                ", is_staff='" + is_staff + '\'' +
                ", is_rival_client='" + is_rival_client + '\'' +
                ", is_government='" + is_government + '\'' +
                ", gender=" + gender +
                ", civil_status='" + civil_status + '\'' +
                ", birthday=" + birthday +
                ", phone_country='" + phone_country + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", email=" + email +
                ", is_verify_email='" + is_verify_email + '\'' +
                ", member_icon='" + member_icon + '\'' +
                ", member_state='" + member_state + '\'' +
                ", create_time='" + create_time + '\'' +
                ", creator_id='" + creator_id + '\'' +
                ", creator_name='" + creator_name + '\'' +
                ", operator_id='" + operator_id + '\'' +
                ", operate_state='" + operate_state + '\'' +
                ", operate_remark='" + operate_remark + '\'' +
                ", co_id='" + co_id + '\'' +
                ", co_name='" + co_name + '\'' +
                ", co_state='" + co_state + '\'' +
                ", co_remark='" + co_remark + '\'' +
                ", update_time='" + update_time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", last_login_ip='" + last_login_ip + '\'' +
                ", id_sn='" + id_sn + '\'' +
                ", id_type='" + id_type + '\'' +
                ", nationality='" + nationality + '\'' +
                ", id_en_name_json='" + id_en_name_json + '\'' +
                ", id_kh_name_json='" + id_kh_name_json + '\'' +
                ", id_address1='" + id_address1 + '\'' +
                ", id_address2='" + id_address2 + '\'' +
                ", id_address3='" + id_address3 + '\'' +
                ", id_address4='" + id_address4 + '\'' +
                ", id_expire_time='" + id_expire_time + '\'' +
                ", grade_code='" + grade_code + '\'' +
                ", grade_caption='" + grade_caption + '\'' +
                ", savings_balance=" + savings_balance +
                ", credit_info=" + credit_info +
                ", officerResearchResult=" + officerResearchResult  +
                '}';
    }
}
