/*
 * Gives the three-column survey table its titles and, for each family member, the name, relation
 * name and gender.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The family members of the family survey: name, relationship, gender.
 */
public class SurveyFamilyMembersAdapter extends SurveyTableAdapter<FamilyMembersBean> {

    public SurveyFamilyMembersAdapter(Context context, List<FamilyMembersBean> list) {
        super(context, list);
    }

    @Override
    protected int[] getColumnTitles() {
        return new int[]{R.string.name, R.string.survey_income_relationship, R.string.gender};
    }

    @Override
    protected String[] getColumns(FamilyMembersBean item) {
        // The cell order must match the titles. The gender passes through AppUtil.upperCase before
        // display.
        return new String[]{item.getName(), item.getRelation_name(), AppUtil.upperCase(item.getGender())};
    }
}
