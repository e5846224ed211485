/*
 * Binds PromotionListBean rows with the client name, an optional phone line and the loan amount
 * with its currency. Row taps go to the base item listener with the current adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Rows of a promotion list tab: client name, phone and loan size.
 */
public class PromotionRvAdapter extends BaseRvAdapter<PromotionListBean> {

    public PromotionRvAdapter(Context context, List<PromotionListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PromotionListBean bean = getListData2().get(position);
        viewHolder.mTvName.setText(bean.getClient_name());
        // With no phone number the line is empty. Otherwise the phone label is followed by "+",
        // the country code and the number with no space, so "7" and "9001234" give "+79001234".
        viewHolder.mTvPhone.setText(TextUtils.isEmpty(bean.getPhone_number()) ? ""
                : getContext().getString(R.string.phone_colon) + "+" + bean.getPhone_country() + bean.getPhone_number());
        // The loan amount goes through AppUtil.formatAmountString, and the currency follows after
        // one space.
        viewHolder.mTvAmount.setText(getContext().getString(R.string.amount_)
                + AppUtil.formatAmountString(bean.getLoan_amount()) + " " + bean.getCurrency());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_item_promotion_name);
            mTvPhone = itemView.findViewById(R.id.tv_item_promotion_phone);
            mTvAmount = itemView.findViewById(R.id.tv_item_promotion_amount);
            itemView.setOnClickListener(v -> {
                // Ignores taps while the row's position is NO_POSITION.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
