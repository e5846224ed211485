/*
 * Holds the data of the falling-due log form: option lists for relatives, statuses and results,
 * plus the log's own entered values, images, attachments, joined users and custom codes. The
 * nested classes adapt the option rows to ISelectItem, mostly by extending the shared task beans.
 */
package com.selvovik.co.bean.task;

import android.content.Context;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.widget.editor.ISelectItem;
import java.util.List;

/**
 * A falling-due log (empty for a new one) with the options of its form.
 */
public class FallingDueLogBean {
    /**
     * Unlike the other option lists, relative_type_list holds bare strings with no id, so a chosen
     * type can only be matched by its text.
     */
    private List<String> relative_type_list;
    private List<RelativeListBean> relative_list;
    private List<StatusListBean> status_list;
    private List<ResultListBean> result_list;
    /**
     * input_phone_number is kept apart from relation_phone_number, and nothing here chooses
     * between them.
     */
    private String relation_type;
    private String relation_id;
    private String relation_name;
    private String relation_phone_number;
    private String input_phone_number;
    private String last_reason_late;
    /**
     * last_reason_late and reason_late are two independent strings, and nothing here copies one
     * into the other.
     */
    private String reason_late;
    private String promise;
    private String promise_paid_amount;
    private String possibility;
    private String promise_paid_date;
    private String remark;
    /**
     * status_id with status_title and result_id with result_title are stored as pairs, so changing
     * one without the other leaves the id and title out of step.
     */
    private String status_id;
    private String status_title;
    private String result_id;
    private String result_title;
    /**
     * The coordinates are strings, so they need parsing before any numeric use.
     */
    private String coord_x;
    private String coord_y;
    /**
     * ImageListBean here resolves to the nested class below, which holds only a path, and not to
     * the com.selvovik.co.bean.ImageListBean that VisitDetail uses.
     */
    private List<ImageListBean> image_list;
    private List<AttachmentListBean> attachment_list;
    private List<JoinUserListBean> join_user_list;
    /**
     * The getter hands back this list itself, and CustomDataBean.setField_value edits its entries
     * in place.
     */
    private List<CustomDataBean> custom_code_list;

    public List<String> getRelative_type_list() {
        return relative_type_list;
    }

    public List<RelativeListBean> getRelative_list() {
        return relative_list;
    }

    public List<StatusListBean> getStatus_list() {
        return status_list;
    }

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public String getRelation_phone_number() {
        return relation_phone_number;
    }

    public String getInput_phone_number() {
        return input_phone_number;
    }

    public String getLast_reason_late() {
        return last_reason_late;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getPromise() {
        return promise;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPossibility() {
        return possibility;
    }

    public String getPromise_paid_date() {
        return promise_paid_date;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getResult_id() {
        return result_id;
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

    public List<AttachmentListBean> getAttachment_list() {
        return attachment_list;
    }

    public List<JoinUserListBean> getJoin_user_list() {
        return join_user_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    /**
     * A relative of the borrower who can be named in the log.
     */
    public static class RelativeListBean implements ISelectItem {
        private String relative_id;
        private String name;
        private String contact_phone;
        private String relation_type;

        public String getRelative_id() {
            return relative_id;
        }

        public String getName() {
            return name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getRelation_type() {
            return relation_type;
        }

        /**
         * getText returns the relative's name, ignoring the Context, and getValue returns
         * relative_id; contact_phone and relation_type are not part of the select item.
         */
        @Override
        public String getText(Context context) {
            return name;
        }

        @Override
        public String getValue() {
            return relative_id;
        }
    }

    // The option lists and joined users have the same shape as the overdue log's beans.
    public static class StatusListBean extends StatusBean {
    }

    public static class ResultListBean extends ResultBean {
    }

    public static class ImageListBean {
        private String path;

        public String getPath() {
            return path;
        }
    }

    /**
     * AttachmentListBean and JoinUserListBean add nothing to their bases; JoinUserListBean is not
     * an ISelectItem, unlike OfficerBean, which has the same user_id and user_name fields.
     */
    public static class AttachmentListBean extends AttachmentBean {
    }

    public static class JoinUserListBean extends JoinUserBean {
    }
}
