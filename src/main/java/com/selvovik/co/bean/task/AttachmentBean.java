package com.selvovik.co.bean.task;

/**
 * A file attached to a follow-up log.
 */
public class AttachmentBean {
    private String path;

    public String getPath() {
        return path;
    }
}
