/*
 * Carries one visit result of an alert between screens through Java serialization, with the chosen
 * institution, the survey categories and the images, read through getters only.
 */
package com.selvovik.co.bean.portfolio;

import com.selvovik.co.bean.ImageListBean;
import java.io.Serializable;
import java.util.List;

/**
 * A visit result of a credit bureau alert; the edit screen gets it through the intent.
 */
public class VisitDetail implements Serializable {
    private String alert_id;
    private String institution_id;
    private String institution_name;
    private String visit_date;
    private String reason;
    private String remark;
    /**
     * result_state is the only int field and reads 0 when unset; every other scalar is a String.
     */
    private int result_state;
    private String visit_result;
    /**
     * survey_category is a single string kept apart from category_list, and nothing here keeps the
     * two in step.
     */
    private String survey_category;
    private String review_status;
    private String creator_name;
    private String hit_by_all;
    private String query_status_all;
    /**
     * Serializing the object also writes both lists and every element, so VisitCategory and
     * com.selvovik.co.bean.ImageListBean must be Serializable or writing fails with
     * NotSerializableException.
     */
    private List<VisitCategory> category_list;
    private List<ImageListBean> image_list;

    public String getAlertId() {
        return alert_id;
    }

    public String getInstitutionId() {
        return institution_id;
    }

    public String getInstitutionName() {
        return institution_name;
    }

    public String getVisitDate() {
        return visit_date;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public int getResultState() {
        return result_state;
    }

    public String getVisitResult() {
        return visit_result;
    }

    public String getSurveyCategory() {
        return survey_category;
    }

    public String getReviewStatus() {
        return review_status;
    }

    public String getCreatorName() {
        return creator_name;
    }

    public String getHitByAll() {
        return hit_by_all;
    }

    public String getQueryStatusAll() {
        return query_status_all;
    }

    public List<VisitCategory> getCategoryList() {
        return category_list;
    }

    public List<ImageListBean> getImageList() {
        return image_list;
    }
}
