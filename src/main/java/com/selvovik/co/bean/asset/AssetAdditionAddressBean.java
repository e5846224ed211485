package com.selvovik.co.bean.asset;

/**
 * An additional address of an asset, as the address history lists it.
 */
public class AssetAdditionAddressBean {
    private String uid;
    private String business_name;
    private String extend_location;
    private String update_time;

    public String getUid() {
        return uid;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getExtend_location() {
        return extend_location;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
