/*
 * One log entry under a promotion detail: a remark, a create_time string and its image list, each
 * possibly null.
 */
package com.selvovik.co.bean;

import java.util.List;

public class PromotionLogBean {
    private String remark;
    private String create_time;
    private List<ImageListBean> image_list;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

}
