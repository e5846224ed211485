package com.selvovik.co.bean;

import java.util.List;

/** A group of assets of one type in a client request. */
public interface IAssetsGroup {
    String getTypeName();

    List<IClientRequestAsset> getAssetList();

    List<String> getSelectedIds();
}
