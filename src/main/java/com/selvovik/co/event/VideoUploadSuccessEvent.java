/*
 * Carries the result of a finished video upload to subscribers: the video id, the video and cover
 * URLs as given, and videoSource, where 0 means recorded and 1 means chosen on the device. All
 * values are fixed at construction; there are no setters.
 */
package com.selvovik.co.event;

/**
 * Posted when a video upload completes. videoSource: 0 recorded, 1 chosen from the device.
 */
public class VideoUploadSuccessEvent {
    private String videoId;
    private String videoURL;
    private String coverURL;
    /**
     * Only 0 and 1 have a stated meaning; the constructor accepts any int.
     */
    private int videoSource;

    public VideoUploadSuccessEvent(String videoId, String videoURL, String coverURL, int videoSource) {
        this.videoId = videoId;
        this.videoURL = videoURL;
        this.coverURL = coverURL;
        this.videoSource = videoSource;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public int getVideoSource() {
        return videoSource;
    }
}
