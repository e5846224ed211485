/*
 * Loan purpose record with uid, item_name and the en, kh and zh strings; unlike the selector beans
 * it does not implement ISelectItem and has only setters.
 */
package com.selvovik.co.bean;

public class InitLoanPurpose {
    private String uid;
    private String item_name;
    private String en;
    private String kh;
    private String zh;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setItemName(String item_name) {
        this.item_name = item_name;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

}
