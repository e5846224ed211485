/*
 * Holds one picture record: uid, user_id, img_path, int orientation and image_source, and
 * imageLocalPath; with no setters or constructor, fields stay null or 0 unless set by reflection.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class PictureLib implements Serializable {
    private String uid;
    private String user_id;
    private String img_path;
    private int orientation;
    private int image_source;
    private String imageLocalPath;

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getImage_source() {
        return image_source;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

}
