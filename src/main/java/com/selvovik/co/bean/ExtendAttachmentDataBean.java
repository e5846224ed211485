package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/** The extend attachments of a client with the titles and custom codes to choose from. */
public class ExtendAttachmentDataBean {
    private String total_income;
    private List<ExtendAttachmentTitleListBean> title_list;
    private List<CustomDataBean> custom_code_list;
    private List<ExtendAttachment> list;

    public String getTotal_income() {
        return total_income;
    }

    public List<ExtendAttachmentTitleListBean> getTitle_list() {
        return title_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<ExtendAttachment> getList() {
        return list;
    }
}
