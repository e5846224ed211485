/*
 * Read-only residence record with address parts, detail text and two image lists; getAllImages
 * merges those lists for callers that show every image at once.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberResidence implements Serializable {
    private int uid;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private String street;
    private String address_group;
    private String house_number;
    private String address_detail;
    private List<ImageListBean> image_list;
    private List<ImageListBean> field_image_list;

    // house images of both kinds, for display
    public List<ImageListBean> getAllImages() {
        // A new list is built on each call, so callers may change it without touching the stored
        // lists; null lists are skipped, giving an empty list, never null, when both are absent.
        List<ImageListBean> list = new ArrayList<>();
        if (image_list != null) {
            list.addAll(image_list);
        }
        // field_image_list entries follow image_list and duplicates are kept: with 2 and 3 images
        // the result has 5, the first 2 from image_list.
        if (field_image_list != null) {
            list.addAll(field_image_list);
        }
        return list;
    }

    public int getUid() {
        return uid;
    }

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<ImageListBean> getField_image_list() {
        return field_image_list;
    }

}
