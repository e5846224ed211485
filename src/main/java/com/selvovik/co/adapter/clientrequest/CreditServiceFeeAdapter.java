/*
 * Shows the pairs of the given list in order, one row each: a loan size beside its service fee. A
 * bean that carries either title is drawn with its titles as a heading row, and every other bean
 * with its values. A header is therefore just a bean placed in the list. Rows have no click
 * handling.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;

import java.util.List;

/**
 * The service fee table of a loan product in one currency; a row with titles is the header.
 */
public class CreditServiceFeeAdapter extends BaseRvAdapter<CreditDefaultFeeBean.InterestListBean> {

    public CreditServiceFeeAdapter(Context context, String currencyType, List<CreditDefaultFeeBean.InterestListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_service_fee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CreditDefaultFeeBean.InterestListBean bean = getListData2().get(position);
        // Either title being non-null makes the whole row a header. If the other title is null it
        // is still set, and TextView shows null as empty text.
        if (bean.getLoanSizeTitle() != null || bean.getServiceFeeTitle() != null) {
            viewHolder.mTvLoanSize.setText(bean.getLoanSizeTitle());
            viewHolder.mTvServiceFee.setText(bean.getServiceFeeTitle());
        } else {
            viewHolder.mTvLoanSize.setText(bean.getLoan_size());
            viewHolder.mTvServiceFee.setText(bean.getService_fee());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLoanSize;
        TextView mTvServiceFee;

        ViewHolder(View itemView) {
            super(itemView);
            mTvLoanSize = itemView.findViewById(R.id.tv_credit_service_fee_loan_size);
            mTvServiceFee = itemView.findViewById(R.id.tv_credit_service_fee_value);
        }
    }
}
