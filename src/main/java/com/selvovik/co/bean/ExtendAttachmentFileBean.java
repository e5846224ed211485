package com.selvovik.co.bean;

import java.io.Serializable;

/** A file attached to an extend attachment. */
public class ExtendAttachmentFileBean implements Serializable {
    private String attachment_file;

    public String getAttachment_file() {
        return attachment_file;
    }
}
