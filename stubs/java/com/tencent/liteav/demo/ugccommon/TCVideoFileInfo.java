// Stand-in for the video SDK demo's file entry: a video or picture on the device.
package com.tencent.liteav.demo.ugccommon;

public class TCVideoFileInfo {

    private final String filePath;
    private final long duration;

    public TCVideoFileInfo(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    /** What the list shows for it: the file itself (Glide draws a video's first frame). */
    public String getThumbPath() {
        return filePath;
    }

    /** Length in milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }
}
