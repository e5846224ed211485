/*
 * Shows guarantee relatives in a list, each with a selection checkbox. Selection is tracked as
 * relative id strings in selected_item, which starts as a copy of the caller's list. When a row is
 * bound, its checkbox is checked if its id is in that list and disabled if the id is in
 * defaultSelectList. Clicks on the row or checkbox go to ViewHolder.onViewClicked, which reports
 * the adapter position to the OnSelectItemListener. The adapter itself never changes selected_item
 * after construction, so a change of selection has to go through the list from
 * getSelectedGuarantee followed by a rebind.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeRelation;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectRvAdapterV2 extends BaseRvAdapter<GuaranteeRelativeV2> {


    private String TAG = "GuaranteeSelectRvAdapterV2";

    /**
     * Holds relative ids and is the adapter's own list, so later changes to the constructor
     * argument do not affect it.
     */
    private List<String> selected_item = new ArrayList<>();

    /**
     * Returns the live internal list, not a copy; edits made through it change which rows bind as
     * checked.
     */
    public List<String> getSelectedGuarantee() {
        return selected_item;
    }

    private OnSelectItemListener mOnSelectItemListener;

    public GuaranteeSelectRvAdapterV2(Context context, List<GuaranteeRelativeV2> listData, List<String> selected_item,List<String> defaultSelectList) {
        super(context, listData);
        // A null selection list simply leaves the selection empty.
        if (selected_item != null) {
            this.selected_item.addAll(selected_item);
        }
        // Stored by reference and must be non-null, because onBindViewHolder calls contains on it
        // for every row.
        this.defaultSelectList =defaultSelectList;
    }

    private List<String> defaultSelectList;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_guarantee_select_rv_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Display fields come from the converted GuaranteeRelation, while the id used for the
        // selection checks is read from the original item.
        GuaranteeRelation changeBean = getListData2().get(position).changeToGuaranteeRelation();
        viewHolder.mTvName.setText(changeBean.getName());
        // For example, country code 7 and number 9001234567 display as "+7-9001234567".
        viewHolder.mTvPhone.setText("+" + changeBean.getCountry_code() + "-" + changeBean.getPhone_number());
        viewHolder.mTvRelation.setText(changeBean.getRelation_name());
        // The checked state is set on every bind because holders are recycled; otherwise a reused
        // checkbox would keep the previous row's state.
        viewHolder.mIsSelected.setChecked(selected_item.contains(getListData2().get(position).getRelative_id()));
        // Ids in the default list are locked by disabling the checkbox. The else branch re-enables
        // a recycled holder that was locked for another row.
        if (defaultSelectList.contains(getListData2().get(position).getRelative_id()))
            viewHolder.mIsSelected.setEnabled(false);
        else viewHolder.mIsSelected.setEnabled(true);
        viewHolder.mTvTime.setText(changeBean.getCreate_time());
        String imagePath = changeBean.getHeadshot();
        Logger.d(TAG, "-----imagePath----" + imagePath);
        // The literal text "null" is treated as no image, the same as a null or empty path.
        if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
            String XImageUrl = AppUtil.loadPictureUrlOrSize(imagePath, Constants.PHOTO_SIZE_120);
            Glide.with(getContext()).load(XImageUrl).into(viewHolder.mCivHead);
        } else {
            // Clearing the drawable stops a recycled holder from showing the previous row's
            // avatar.
            viewHolder.mCivHead.setImageDrawable(null);
        }

    }

    public void setmOnSelectItemListener(OnSelectItemListener mOnSelectItemListener) {
        this.mOnSelectItemListener = mOnSelectItemListener;
    }


    public interface OnSelectItemListener {
        void onItemClickListener(int position);

        void onItemCheckboxClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_guarantee_item)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.civ_guarantee_head_item)
        CircleImageView mCivHead;
        @BindView(R.id.tv_guarantee_name_item)
        TextView mTvName;
        @BindView(R.id.tv_guarantee_phone_item)
        TextView mTvPhone;
        @BindView(R.id.tv_guarantee_relation_item)
        TextView mTvRelation;
        @BindView(R.id.tv_guarantee_time_item)
        TextView mTvTime;
        @BindView(R.id.tv_guarantee_select_cb)
        CheckBox mIsSelected;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves both views and tells them apart by id. getAdapterPosition returns
         * RecyclerView.NO_POSITION while the holder is being removed or its position is not yet
         * known.
         */
        @OnClick({R.id.rl_guarantee_item, R.id.tv_guarantee_select_cb})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_guarantee_item:
                    mOnSelectItemListener.onItemClickListener(getAdapterPosition());
                    break;
                case R.id.tv_guarantee_select_cb:
                    mOnSelectItemListener.onItemCheckboxClickListener(getAdapterPosition());
                    break;
            }
        }
    }
}
