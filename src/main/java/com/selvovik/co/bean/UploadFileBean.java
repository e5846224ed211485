/*
 * Describes one file that is either only on the device or only online. Each factory method sets
 * exactly one path, puts "" in the other, sets OnlineRes to match and clears isUploading.
 */
package com.selvovik.co.bean;

/**
 * <b>description</b>:文件实体
 */
public class UploadFileBean {
    private String fileLocalPath;
    private String fileOnlinePath;
    /**
     * OnlineRes and isUploading both start false when the plain constructor is used.
     */
    private boolean OnlineRes;//在线资源
    private boolean isUploading;//正在上传

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileOnlinePath() {
        return fileOnlinePath;
    }

    public void setFileOnlinePath(String fileOnlinePath) {
        this.fileOnlinePath = fileOnlinePath;
    }

    public boolean isOnlineRes() {
        return OnlineRes;
    }

    public void setOnlineRes(boolean onlineRes) {
        OnlineRes = onlineRes;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    /**
     * Gives a local entry: "/sdcard/a.jpg" yields OnlineRes false and fileOnlinePath "", so the
     * online path getter returns "" rather than null.
     */
    public static UploadFileBean createLocalEntity(String fileLocalPath) {
        UploadFileBean uploadFileBean = new UploadFileBean();
        uploadFileBean.setUploading(false);
        uploadFileBean.setOnlineRes(false);
        uploadFileBean.setFileLocalPath(fileLocalPath);
        uploadFileBean.setFileOnlinePath("");
        return uploadFileBean;
    }

    /**
     * Mirror of createLocalEntity: OnlineRes is true and fileLocalPath is "".
     */
    public static UploadFileBean createOnlineEntity(String fileOnlinePath) {
        UploadFileBean uploadFileBean = new UploadFileBean();
        uploadFileBean.setUploading(false);
        uploadFileBean.setOnlineRes(true);
        uploadFileBean.setFileLocalPath("");
        uploadFileBean.setFileOnlinePath(fileOnlinePath);
        return uploadFileBean;
    }
}
