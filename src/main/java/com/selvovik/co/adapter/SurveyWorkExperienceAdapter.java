/*
 * Fills the shared survey table with a family member's jobs: company, position and salary.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The work experience of a family member: company, position, salary.
 */
public class SurveyWorkExperienceAdapter extends SurveyTableAdapter<FamilyMembersBean.WorkListBean> {

    public SurveyWorkExperienceAdapter(Context context, List<FamilyMembersBean.WorkListBean> list) {
        super(context, list);
    }

    @Override
    protected int[] getColumnTitles() {
        return new int[]{R.string.survey_income_company, R.string.survey_income_position, R.string.survey_income_salary};
    }

    @Override
    protected String[] getColumns(FamilyMembersBean.WorkListBean item) {
        // The cells follow the title order. The salary passes through AppUtil.formatAmountString,
        // while the other two are shown as stored.
        return new String[]{item.getCompany_name(), item.getPosition(), AppUtil.formatAmountString(item.getSalary())};
    }
}
