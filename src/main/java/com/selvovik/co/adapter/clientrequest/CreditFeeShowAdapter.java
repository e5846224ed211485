/*
 * Filters the shared list down to one currency on every count and bind, so the rows shown follow
 * the list's current content and no filtered copy is kept between calls. Positions refer to the
 * filtered rows, not to the full list. For example, with beans in USD, KHR and USD and a currency
 * of "usd", the count is 2 and position 1 is the third bean. Click positions are reported the same
 * filtered way.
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
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggested products of a client request in one currency, read-only. The list holds every
 * currency; only the rows of this adapter's currency are shown.
 */
public class CreditFeeShowAdapter extends BaseRvAdapter<ClientSuggestProductBean> {
    /**
     * Each bean's currency is compared with this value, ignoring case. It must not be null, since
     * equalsIgnoreCase is called on it.
     */
    private String mCurrency;

    public CreditFeeShowAdapter(Context context, String currency, List<ClientSuggestProductBean> list) {
        super(context, list);
        mCurrency = currency;
    }

    /**
     * Builds a new list on each call, in the original order. A bean whose currency is null never
     * matches, because equalsIgnoreCase(null) is false.
     */
    private List<ClientSuggestProductBean> getShownList() {
        List<ClientSuggestProductBean> shown = new ArrayList<>();
        for (ClientSuggestProductBean bean : getListData2()) {
            if (mCurrency.equalsIgnoreCase(bean.getCurrency())) {
                shown.add(bean);
            }
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        // Counts only the matching beans, so an empty list or a list with no match shows no rows.
        return getShownList().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_credit_fee_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The filtered list is rebuilt here, so position agrees with getItemCount as long as the
        // list has not changed between the two calls.
        ClientSuggestProductBean bean = getShownList().get(position);
        viewHolder.mTvProduct.setText(bean.getProduct_name());
        viewHolder.mTvLoanFee.setText(bean.getLoan_fee());
        viewHolder.mTvAdminFee.setText(bean.getAdmin_fee());
        viewHolder.mTvAnnualFee.setText(bean.getAnnual_fee());
        viewHolder.mTvInterest.setText(bean.getInterest_rate());
        viewHolder.mTvOperationFee.setText(bean.getOperation_fee());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvProduct;
        TextView mTvLoanFee;
        TextView mTvAdminFee;
        TextView mTvAnnualFee;
        TextView mTvInterest;
        TextView mTvOperationFee;

        ViewHolder(View itemView) {
            super(itemView);
            mTvProduct = itemView.findViewById(R.id.tv_credit_fee_show_product);
            mTvLoanFee = itemView.findViewById(R.id.tv_credit_fee_show_loan_fee);
            mTvAdminFee = itemView.findViewById(R.id.tv_credit_fee_show_admin_fee);
            mTvAnnualFee = itemView.findViewById(R.id.tv_credit_fee_show_annual_fee);
            mTvInterest = itemView.findViewById(R.id.tv_credit_fee_show_interest);
            mTvOperationFee = itemView.findViewById(R.id.tv_credit_fee_show_operation_fee);
            // The position passed on indexes the filtered rows; to reach the bean, a listener has
            // to filter the full list the same way.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
