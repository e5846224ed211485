/*
 * Holds one loan follow-up log for its detail screen: the contract number, the situations picked
 * in each section, four extra strings, location and address, interview data and images. Every
 * getter returns its field unchanged. selected_item groups the picked situations into four lists,
 * one per section.
 */
package com.selvovik.co.bean;

import java.util.List;

/** A loan follow-up log as its detail screen shows it. */
public class FollowUpDetail {
    private String contract_sn;
    private SelectedItemBean selected_item;
    /**
     * fs_other, ds_other, cs_other and inc_other are strings kept apart from the lists in
     * selected_item.
     */
    private String fs_other;
    private String ds_other;
    private String cs_other;
    private String inc_other;
    /**
     * The coordinates stay as strings and may be null when no location was recorded.
     */
    private String coord_x;
    private String coord_y;
    private String address_detail;
    private String remark;
    private String interviewed_type;
    private String interviewer_name;
    /**
     * follow_up_type_id is an int, while the uid of FollowUpSituation is a String. A comparison
     * between them needs a conversion.
     */
    private int follow_up_type_id;
    /**
     * This uses the package's ImageListBean, so the images carry uid, key and upload state.
     */
    private List<ImageListBean> image_list;

    public String getContract_sn() {
        return contract_sn;
    }

    public SelectedItemBean getSelected_item() {
        return selected_item;
    }

    public String getFs_other() {
        return fs_other;
    }

    public String getDs_other() {
        return ds_other;
    }

    public String getCs_other() {
        return cs_other;
    }

    public String getInc_other() {
        return inc_other;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getRemark() {
        return remark;
    }

    public String getInterviewed_type() {
        return interviewed_type;
    }

    public String getInterviewer_name() {
        return interviewer_name;
    }

    public int getFollow_up_type_id() {
        return follow_up_type_id;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /** The situations picked in each section. */
    public static class SelectedItemBean {
        private List<Situation> family_situation;
        private List<Situation> debt_situation;
        private List<Situation> collateral_situation;
        private List<Situation> income_situation;

        public List<Situation> getFamily_situation() {
            return family_situation;
        }

        public List<Situation> getDebt_situation() {
            return debt_situation;
        }

        public List<Situation> getCollateral_situation() {
            return collateral_situation;
        }

        public List<Situation> getIncome_situation() {
            return income_situation;
        }
    }
}
