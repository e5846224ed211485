/*
 * Fills the shared three-column survey table with education entries and turns each degree code
 * into its label.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.InitDownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The education of a family member: school, degree, tuition fee.
 */
public class SurveyEducationAdapter extends SurveyTableAdapter<FamilyMembersBean.EducationListBean> {

    private final List<InitDownSelectBean> mDegreeList;

    public SurveyEducationAdapter(Context context, List<FamilyMembersBean.EducationListBean> list) {
        super(context, list);
        // The degree choices are loaded once, at construction. labelOf falls back to the raw
        // degree_type when this list is null or has no matching value.
        mDegreeList = new InitAPI(context).jsonSystemDataInit().getEducationDegreeTypeList();
    }

    @Override
    protected int[] getColumnTitles() {
        return new int[]{R.string.survey_income_school, R.string.survey_income_degree, R.string.survey_income_tuition_fee};
    }

    @Override
    protected String[] getColumns(FamilyMembersBean.EducationListBean item) {
        // The cells follow the order of getColumnTitles. The fee goes through
        // AppUtil.formatAmountString, and the school name is shown as stored.
        return new String[]{item.getSchool_name(), labelOf(mDegreeList, item.getDegree_type()), AppUtil.formatAmountString(item.getTuition_fee())};
    }
}
