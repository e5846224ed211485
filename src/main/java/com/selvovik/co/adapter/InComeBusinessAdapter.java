/*
 * Feeds an ExpandableListView with the client's industries as groups and their business research
 * entries as children. Group rows offer an add button and child rows a delete button, and both
 * report positions to an optional OnIncomeBusinessListener. The adapter reads the list it was
 * given without copying it, so the caller edits that list and then refreshes the view.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.IncomeBusinessBean;

import java.util.List;

/**
 * The client's industries as groups, each with an add button, and their business researches
 * (branch codes) as children, each with a delete button.
 */
public class InComeBusinessAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<IncomeBusinessBean> mList;
    /**
     * Optional; while it is null, add and delete taps do nothing.
     */
    private OnIncomeBusinessListener mListener;

    /**
     * Callbacks carry positions as they were at the row's last bind, so the caller looks the beans
     * up itself.
     */
    public interface OnIncomeBusinessListener {
        void onAddIncomeBusinessListener(int groupPosition);

        void onDeleteIncomeBusinessListener(int groupPosition, int childPosition);
    }

    public InComeBusinessAdapter(Context context, List<IncomeBusinessBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnIncomeBusinessListener(OnIncomeBusinessListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose research list is null counts as having zero children.
        List<IncomeBusinessBean.ResearchListBean> researchList = mList.get(groupPosition).getResearch_list();
        return researchList == null ? 0 : researchList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the research list without a null check, so it only works for groups with at least
        // one child.
        return mList.get(groupPosition).getResearch_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returns false, so an id names a slot rather than a
        // bean.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row view is reused; only inflation is skipped, and every field below is set
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_in_come_business_group, parent, false);
        }
        IncomeBusinessBean bean = mList.get(groupPosition);
        TextView tvIndustry = convertView.findViewById(R.id.tv_item_income_business_industry);
        // Falls back to the industry id when the name is empty.
        tvIndustry.setText(TextUtils.isEmpty(bean.getIndustry_name()) ? bean.getIndustry_id() : bean.getIndustry_name());
        ImageView ivAdd = convertView.findViewById(R.id.iv_item_income_business_add);
        // The listener is replaced on each bind so the captured groupPosition matches the group
        // the view now shows.
        ivAdd.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddIncomeBusinessListener(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_in_come_business_child, parent, false);
        }
        // Same non-null research list requirement as getChild.
        IncomeBusinessBean.ResearchListBean research = mList.get(groupPosition).getResearch_list().get(childPosition);
        TextView tvBranchCode = convertView.findViewById(R.id.tv_item_income_business_branch_code);
        tvBranchCode.setText(research.getBranch_code());
        ImageView ivDelete = convertView.findViewById(R.id.iv_item_income_business_delete);
        // Set again on each bind so a recycled child view reports its current group and child
        // positions.
        ivDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDeleteIncomeBusinessListener(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets child rows take clicks from the ExpandableListView as well as from their delete
        // button.
        return true;
    }
}
