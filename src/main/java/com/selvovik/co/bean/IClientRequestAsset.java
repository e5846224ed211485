package com.selvovik.co.bean;

import java.io.Serializable;

/** An asset that can be picked for a client request; lists of them travel in intents. */
public interface IClientRequestAsset extends Serializable {
    String getAssetName();

    String getAssetSn();

    String getAssetId();

    String getAssetState();
}
