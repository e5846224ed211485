/*
 * Holds a read-only social survey entry for an asset with uid, name, type, comment and evaluation
 * text, served through IAssetSocialSurvey. With no setters, only a parser that writes the fields
 * directly can fill it.
 */
package com.selvovik.co.bean;

public class AssetSocialSurveyBean implements IAssetSocialSurvey {
    private String uid;
    private String name;
    private String type;
    private String comment;
    private String evaluate;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
