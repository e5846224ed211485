/*
 * Shows a client's loan requests in a RecyclerView, one row per ClientRequest with product, serial
 * number, a USD amount label, formatted credit, term, creation time and a coloured state badge.
 * onCreateViewHolder inflates the row layout and wraps it in RequestViewHolder, whose constructor
 * binds the views and routes taps on the whole row to the base adapter's item click listener.
 * onBindViewHolder takes the item at the given position from getListData2() and fills the holder,
 * with setState turning the numeric state into a label and background colour.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ClientRequestAdapter extends BaseRvAdapter<ClientRequest> {

    public ClientRequestAdapter(Context context, List<ClientRequest> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params be resolved against
        // the RecyclerView while leaving it to the RecyclerView to attach the row.
        View view = getLayoutInflater().inflate(R.layout.layout_client_request_item, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RequestViewHolder,
        // whatever the view type.
        RequestViewHolder mRequestHolder = (RequestViewHolder) holder;
        ClientRequest clientRequest = getListData2().get(position);
        mRequestHolder.tvLoanProduct.setText(clientRequest.getCategory_name());
        mRequestHolder.tvLoanSnNo.setText(clientRequest.getSn_no());
        // The currency part is the same for every row: the loan_amount string followed by "
        // (USD)", regardless of the request's data.
        mRequestHolder.tvLoanCurrency.setText(this.getContext().getResources().getString(R.string.loan_amount) + " " + "(" + "USD)");
        mRequestHolder.tvCredit.setText(AppUtil.formatAmountString(clientRequest.getCredit()));
        // With terms 12 the text becomes "<loan_term>: 12<monthly>"; the empty string adds
        // nothing, and no space is inserted before the monthly string.
        mRequestHolder.tvTerms.setText(this.getContext().getString(R.string.loan_term) + ": " + "" + clientRequest.getTerms() + this.getContext().getString(R.string.monthly));
        mRequestHolder.tvTime.setText(clientRequest.getCreate_time());
        setState(mRequestHolder.tvState, clientRequest.getState());
    }

    /**
     * Maps the request state code to a label and background: -1 cancel and 10 reject on colorRed1,
     * 0 create, 15 approved and 20 granted on colorYellow3, and 100 complete on colorGreen1. Any
     * other code changes nothing, so the badge keeps the text and background it last had from
     * whichever row was previously bound to this recycled view.
     */
    private void setState(TextView mtvState, int state) {
        switch (state) {
            case -1:
                mtvState.setText(getContext().getString(R.string.cancel));
                mtvState.setBackgroundResource(R.color.colorRed1);
                break;
            case 0:
                mtvState.setText(getContext().getString(R.string.create));
                mtvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case 10:
                mtvState.setText(getContext().getString(R.string.reject));
                mtvState.setBackgroundResource(R.color.colorRed1);
                break;
            case 15:
                mtvState.setText(getContext().getString(R.string.approved));
                mtvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case 20:
                mtvState.setText(getContext().getString(R.string.granted));
                mtvState.setBackgroundResource(R.color.colorYellow3);
                break;
            case 100:
                mtvState.setText(getContext().getString(R.string.complete));
                mtvState.setBackgroundResource(R.color.colorGreen1);
                break;
            default:
                break;
        }
    }


    /**
     * A non-static inner class, so its click handler can reach the adapter's mOnItemClickListener.
     */
    class RequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_client_request_all_item)
        RelativeLayout mRelativeLayout; // 整个 item

        @BindView(R.id.tv_client_request_Loan_product_item)
        public TextView tvLoanProduct; // loan product TextView

        @BindView(R.id.tv_client_request_list_sn_no)
        public TextView tvLoanSnNo;// 申请SN编码

        @BindView(R.id.tv_client_request_currency_item)
        public TextView tvLoanCurrency; // currency TextView

        @BindView(R.id.tv_client_request_amount_item)
        public TextView tvCredit;// Loan Amount TextView

        @BindView(R.id.tv_client_request_terms_item)
        public TextView tvTerms;// Terms TextView

        @BindView(R.id.tv_client_request_state_item)
        public TextView tvState;// 状态TextView

        @BindView(R.id.tv_client_request_time_item)
        public TextView tvTime;// 时间Textview

        public RequestViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener is set, since mRelativeLayout stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            mRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; the listener receives getAdapterPosition(),
            // which RecyclerView reports as NO_POSITION (-1) while the item is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
