package com.selvovik.co.bean;

import java.io.Serializable;

/** An extra asset photo with its caption; the keys name the upload fields. */
public class AssetsAddOther extends UploadBean implements Serializable {
    private String imageEditKey;
    private String imageEditValue;

    public String getImageEditKey() {
        return imageEditKey;
    }

    public void setImageEditKey(String imageEditKey) {
        this.imageEditKey = imageEditKey;
    }

    public String getImageEditValue() {
        return imageEditValue;
    }

    public void setImageEditValue(String imageEditValue) {
        this.imageEditValue = imageEditValue;
    }

}
