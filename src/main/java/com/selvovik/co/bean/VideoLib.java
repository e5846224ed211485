/*
 * Video entry whose video id, image and URL have getters and setters, but whose uid can only be
 * read, so it stays null unless filled outside these methods; VideoListBean carries the same
 * fields plus a source.
 */
package com.selvovik.co.bean;

public class VideoLib {
    private String uid;
    private String video_id;
    private String video_image;
    private String video_url;

    public String getUid() {
        return uid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

}
