package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceOfResidenceHistory implements Serializable {
    private List<ImageListBean> image_list;
    private List<VideoListBean> videos;

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<VideoListBean> getVideos() {
        return videos;
    }

}
