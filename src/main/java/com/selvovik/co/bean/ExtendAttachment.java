/*
 * Holds one extend attachment of a client, whose kind is given by ext_type, with its amount,
 * remark and related guarantor id. It also holds the title and custom-code choices and the
 * attached files and images. All members are getters that return the parsed fields unchanged.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.io.Serializable;
import java.util.List;

/** An extend attachment of a client (file, income or expense) as its list shows it. */
public class ExtendAttachment implements Serializable {
    private String uid;
    private String title_id;
    /**
     * ext_type is an int and reads as 0 when absent from the data.
     */
    private int ext_type;
    /**
     * The amount is text, not a number, so it must be parsed before use.
     */
    private String ext_amount;
    private String remark;
    private String relative_id;
    /**
     * title_list and custom_code_list carry the choices an edit screen offers. title_id refers to
     * one of the uids in title_list.
     */
    private List<ExtendAttachmentTitleListBean> title_list;
    private List<CustomDataBean> custom_code_list;
    /**
     * Files and images are kept in separate lists, and either may be null when the data leaves it
     * out.
     */
    private List<ExtendAttachmentFileBean> attachment_list;
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getTitle_id() {
        return title_id;
    }

    public int getExt_type() {
        return ext_type;
    }

    public String getExt_amount() {
        return ext_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public List<ExtendAttachmentTitleListBean> getTitle_list() {
        return title_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<ExtendAttachmentFileBean> getAttachment_list() {
        return attachment_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
