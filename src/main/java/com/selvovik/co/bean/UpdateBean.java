/*
 * Describes one app release: name, version, download link, a required flag, a remark and who
 * created it, and is Serializable so Java serialization can write it. Only app name, version,
 * download URL, required flag and remark can be read back; uid, creator id, creator name and
 * create time have setters alone.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private int uid;
    private String app_name;
    private String version;
    private String download_url;
    private int is_required;
    private String remark;
    private int creator_id;
    private String creator_name;
    private String create_time;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAppName() {
        return app_name;
    }

    public void setAppName(String app_name) {
        this.app_name = app_name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return download_url;
    }

    public void setDownloadUrl(String download_url) {
        this.download_url = download_url;
    }

    /**
     * The required flag is an int, not a boolean, so callers compare it with a number; it reads 0
     * when never set.
     */
    public int getIsRequired() {
        return is_required;
    }

    public void setIsRequired(int is_required) {
        this.is_required = is_required;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreatorId(int creator_id) {
        this.creator_id = creator_id;
    }

    public void setCreatorName(String creator_name) {
        this.creator_name = creator_name;
    }

    /**
     * Writes create_time, even though the method name says CreatorTime.
     */
    public void setCreatorTime(String create_time) {
        this.create_time = create_time;
    }

}
