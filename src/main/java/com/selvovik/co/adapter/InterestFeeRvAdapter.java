/*
 * Lists the interest and fee charges of a request, each row showing the fee title, the formatted
 * amount with its currency and a remark. Tapping a row sends its position to the edit callback of
 * an optional OnInterestFeeClickListener, which the caller sets separately from the constructor.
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
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Rows of the interest and fee charges of a request: fee type, amount with currency, remark.
 * A tap on a row reports it for editing.
 */
public class InterestFeeRvAdapter extends BaseRvAdapter<InterestFeeBean> {

    /**
     * Null until set, and taps before then are ignored.
     */
    private OnInterestFeeClickListener mInterestFeeClickListener;

    public interface OnInterestFeeClickListener {
        void onInterestFeeEditClick(int position);

        void onInterestFeeDeleteClick(int position);
    }

    public InterestFeeRvAdapter(Context context, List<InterestFeeBean> list) {
        super(context, list);
    }

    public void setInterestFeeClickListener(OnInterestFeeClickListener listener) {
        mInterestFeeClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_interest_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        InterestFeeBean bean = getListData2().get(position);
        viewHolder.tvTitle.setText(bean.getIfcTitle());
        // An empty currency adds nothing; otherwise the currency follows the amount after one
        // space.
        String currency = TextUtils.isEmpty(bean.getCurrency()) ? "" : " " + bean.getCurrency();
        // The amount is formatted by AppUtil.formatAmountString before the currency is added.
        viewHolder.tvAmount.setText(AppUtil.formatAmountString(bean.getAmount()) + currency);
        viewHolder.tvRemark.setText(bean.getRemark());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAmount;
        TextView tvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_interest_fee_title);
            tvAmount = itemView.findViewById(R.id.tv_item_interest_fee_amount);
            tvRemark = itemView.findViewById(R.id.tv_item_interest_fee_remark);
            itemView.setOnClickListener(v -> {
                // Read at tap time, not bind time, so the position stays right after rows above
                // are inserted or removed.
                int position = getAdapterPosition();
                if (mInterestFeeClickListener != null && position != RecyclerView.NO_POSITION) {
                    mInterestFeeClickListener.onInterestFeeEditClick(position);
                }
            });
        }
    }
}
