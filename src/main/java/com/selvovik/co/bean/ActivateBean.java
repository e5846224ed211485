/*
 * Carries a client's activation reply as nested data: a list of checked items, each with a numeric
 * state and audit fields, and cert info holding keyed image URLs. The nesting follows the reply
 * (activate_list, then cert_info.img_list).
 */
package com.selvovik.co.bean;

import java.util.List;

/** Activation state of a client: the checked items and the ID card images. */
public class ActivateBean {
    /**
     * One entry per checked item; null when the reply has no activate_list.
     */
    private List<ActivateListBean> activate_list;
    private CertInfoBeam cert_info;

    public List<ActivateListBean> getActivate_list() {
        return activate_list;
    }

    public void setActivate_list(List<ActivateListBean> activate_list) {
        this.activate_list = activate_list;
    }

    public CertInfoBeam getCert_info() {
        return cert_info;
    }

    public void setCert_info(CertInfoBeam cert_info) {
        this.cert_info = cert_info;
    }

    /**
     * Only check_item and state have getters; every other field can be set but not read back
     * through this class.
     */
    public static class ActivateListBean {
        private String uid;
        private String check_item;
        private String member_id;
        /**
         * An int, so a missing key leaves 0, which cannot be told apart from an explicit 0 state.
         */
        private int state;
        private String create_time;
        private String target_task_id;
        private String operator_id;
        private String operator_name;
        private String update_time;
        private String remark;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCheck_item() {
            return check_item;
        }

        public void setCheck_item(String check_item) {
            this.check_item = check_item;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTarget_task_id(String target_task_id) {
            this.target_task_id = target_task_id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * img_list has a getter only, so it can be filled only by a parser that writes the field
     * directly by its name.
     */
    public static class CertInfoBeam {
        private List<ImgListBean> img_list;

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        /**
         * Pairs an image key with its URL; both are read-only here and null when absent.
         */
        public static class ImgListBean {
            private String image_key;
            private String image_url;

            public String getImage_key() {
                return image_key;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
