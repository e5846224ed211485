package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.Locale;

/** One level of an address picked in SelectAddressActivity; carried on to AddressDetailActivity. */
public class AddressSelectBean implements Serializable {
    private String uid;
    private String node_text;
    private String node_text_alias;
    private String en;
    private String zh_cn;
    private String kh;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNodeText(String node_text) {
        this.node_text = node_text;
    }

    public void setNodeTextAlias(String node_text_alias) {
        this.node_text_alias = node_text_alias;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    /** The name in the current language, else node_text. */
    public String getAddress() {
        return getAddress(Locale.getDefault().getLanguage());
    }

    /** The name in the given language ("en", "km" or "zh"), else node_text. */
    public String getAddress(String language) {
        String text = "km".equals(language) ? kh : "zh".equals(language) ? zh_cn : en;
        return text == null || text.isEmpty() ? node_text : text;
    }
}
