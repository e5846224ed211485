package com.selvovik.co.bean;

import java.io.Serializable;

/** An image on the server (uid, image_url, image_key) together with its local upload state. */
public class ImageListBean extends UploadBean implements Serializable {
    private String uid;
    private String image_url;
    private String image_key;
    private int image_source;
    private String show_image_key;
    private String ref_type;
    private String ref_id;
    private int is_sample;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /** Once uploaded (or picked from a library) the picture is on the server at this address. */
    @Override
    public void setImageUrlPathValue(String imageUrlPathValue) {
        super.setImageUrlPathValue(imageUrlPathValue);
        image_url = imageUrlPathValue;
    }

    public String getImage_key() {
        return image_key;
    }

    public void setImage_key(String image_key) {
        this.image_key = image_key;
    }

    public int getImage_source() {
        return image_source;
    }

    public void setImage_source(int image_source) {
        this.image_source = image_source;
    }

    public String getShow_image_key() {
        return show_image_key;
    }

    public String getRef_type() {
        return ref_type;
    }

    public String getRef_id() {
        return ref_id;
    }

    public int getIs_sample() {
        return is_sample;
    }

    /** The picker gives the rotation as a number. */
}
