package com.selvovik.co.bean;

import java.util.ArrayList;
import java.util.List;

/** The mortgage assets of a client request of one asset type ("type_list" entries). */
public class ClientRequestAssetGroupBean implements IAssetsGroup {
    private String type_name;
    private List<ClientRequestAssetsBean> asset_list;

    @Override
    public String getTypeName() {
        return type_name;
    }

    @Override
    public List<IClientRequestAsset> getAssetList() {
        List<IClientRequestAsset> list = new ArrayList<>();
        if (asset_list != null) {
            list.addAll(asset_list);
        }
        return list;
    }

    /** The ids of the group's assets, which are the ones the request holds. */
    @Override
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (IClientRequestAsset asset : getAssetList()) {
            ids.add(asset.getAssetId());
        }
        return ids;
    }
}
