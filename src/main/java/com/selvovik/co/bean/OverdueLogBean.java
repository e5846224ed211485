/*
 * Carries one overdue log entry as text fields plus six lists of related beans: images,
 * attachments, joined users, custom codes, statuses and results. Nothing in the class assigns a
 * field and it has no setters, so every getter returns null until the object is filled by
 * reflection, as a deserializer does. Callers must null-check the lists before iterating. Amounts,
 * dates and coordinates are all kept as strings, so any arithmetic or parsing is left to the
 * caller.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;
import com.selvovik.co.bean.task.ResultBean;
import com.selvovik.co.bean.task.StatusBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes every element of its lists, so each element
 * type must be serializable too, or writing throws NotSerializableException.
 */
public class OverdueLogBean implements Serializable {
    private String uid;
    private String reason_late;
    private String client_promise;
    /**
     * promise_paid_amount is text; Double.parseDouble throws on a null or empty value, so check it
     * before converting.
     */
    private String promise_paid_amount;
    private String paid_date;
    private String dun_response;
    private String possibility;
    private String status_title;
    private String result_title;
    /**
     * coord_x and coord_y are strings as well and may be null when absent; parse both before using
     * them as a position.
     */
    private String coord_x;
    private String coord_y;
    private List<ImageListBean> image_list;
    private List<AttachmentBean> attachment_list;
    private List<JoinUserBean> join_user_list;
    private List<CustomDataBean> custom_code_list;
    private List<StatusBean> status_list;
    private List<ResultBean> result_list;

    public String getUid() {
        return uid;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getClient_promise() {
        return client_promise;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public String getDun_response() {
        return dun_response;
    }

    public String getPossibility() {
        return possibility;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getResult_title() {
        return result_title;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<AttachmentBean> getAttachment_list() {
        return attachment_list;
    }

    public List<JoinUserBean> getJoin_user_list() {
        return join_user_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<StatusBean> getStatus_list() {
        return status_list;
    }

    public List<ResultBean> getResult_list() {
        return result_list;
    }

}
