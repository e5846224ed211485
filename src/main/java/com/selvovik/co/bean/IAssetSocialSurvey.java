package com.selvovik.co.bean;

import java.io.Serializable;

/** A social survey of an asset, as the survey list shows it and the edit screen receives it. */
public interface IAssetSocialSurvey extends Serializable {
    String getUid();

    String getName();

    String getType();

    String getComment();

    String getEvaluate();
}
