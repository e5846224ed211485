package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/** An asset's survey detail within a client request. */
public class AssetsDetailBean implements Serializable {
    private AssetInformationBean asset_info;
    private List<String> survey_tag;

    public AssetInformationBean getAsset_info() {
        return asset_info;
    }

    public List<String> getSurveyTag() {
        return survey_tag;
    }

    /** Throws NullPointerException when the reply had no asset_info. */
    public VerAllAssetsFile changeToVerAllAssetsFile() {
        return asset_info.changeToVerAllAssetsFile();
    }
}
