/*
 * Holds a mortgage asset of a request with four read-only text fields, served only through
 * IClientRequestAsset.
 */
package com.selvovik.co.bean;

/** A mortgage asset chosen for a client request. */
public class ClientRequestAssetsBean implements IClientRequestAsset {
    private String uid;
    private String asset_name;
    private String asset_sn;
    private String asset_state;

    @Override
    public String getAssetName() {
        return asset_name;
    }

    @Override
    public String getAssetSn() {
        return asset_sn;
    }

    @Override
    public String getAssetId() {
        // The uid is the asset id that ClientRequestAssetGroupBean.getSelectedIds gathers.
        return uid;
    }

    @Override
    public String getAssetState() {
        return asset_state;
    }
}
