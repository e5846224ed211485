/*
 * One residence history entry: image and video lists plus address_detail and create_time strings,
 * read through getters; serializing it also serializes every list element.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceOfResidenceHistory implements Serializable {
    private List<ImageListBean> image_list;
    private List<VideoListBean> videos;
    private String address_detail;
    private String create_time;

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<VideoListBean> getVideos() {
        return videos;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getCreate_time() {
        return create_time;
    }

}
