/*
 * Shows RequestRegisterBean rows in a RecyclerView, each with the client name, formatted loan
 * amount with currency, and purpose. When isShowAdd is true, the list gets one trailing row that
 * shows only the add label, and real rows show delete and submit controls. Taps on those controls
 * go through ViewHolder.onClick to the OnRequestRegisterLisener set by
 * setOnRequestRegisterLisener, while taps on the row body go to the base adapter's
 * mOnItemClickListener. Both row kinds share one layout, so onBindViewHolder sets every visibility
 * on each bind.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class RequestRegisterAdapter extends BaseRvAdapter<RequestRegisterBean> {

    private OnRequestRegisterLisener onRequestRegisterLisener;
    /**
     * Fixed at construction. It decides both whether getItemCount adds the trailing add row and
     * whether delete and submit are shown and dispatched.
     */
    private boolean isShowAdd;

    public void setOnRequestRegisterLisener(OnRequestRegisterLisener onRequestRegisterLisener) {
        this.onRequestRegisterLisener = onRequestRegisterLisener;
    }

    public RequestRegisterAdapter(Context context, List<RequestRegisterBean> list, boolean isShowAdd) {
        super(context, list);
        this.isShowAdd = isShowAdd;
    }

    @Override
    public int getItemCount() {
        // one extra trailing row for the "add" item
        if (isShowAdd) {
            // For example, with 3 beans this returns 4, and position 3 becomes the add row in
            // onBindViewHolder.
            return getListData2().size() + 1;
        } else {
            return getListData2().size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_request_register_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The add row is the position equal to the list size, which only exists when isShowAdd
        // added the extra row.
        if (position == getListData2().size()) {
            viewHolder.mTvAdd.setVisibility(View.VISIBLE);
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvAmount.setVisibility(View.GONE);
            viewHolder.mTvPurpose.setVisibility(View.GONE);
        } else {
            viewHolder.mTvAdd.setVisibility(View.GONE);
            viewHolder.mTvName.setVisibility(View.VISIBLE);
            viewHolder.mTvAmount.setVisibility(View.VISIBLE);
            viewHolder.mTvPurpose.setVisibility(View.VISIBLE);

            RequestRegisterBean bean = getListData2().get(position);
            // Name and purpose get localized label prefixes; the amount is formatted by AppUtil
            // and followed by the bean's currency.
            viewHolder.mTvName.setText(getContext().getString(R.string.name) + ":" + bean.getClient_name());
            viewHolder.mTvAmount.setText(AppUtil.formatAmountString(bean.getLoan_amount()) + " " + bean.getCurrency());
            viewHolder.mTvPurpose.setText(getContext().getString(R.string.purpose) + ":" + bean.getPurpose());
        }

        // Delete and submit appear only on real rows of an editable list. Both are set on every
        // bind because a recycled holder may last have shown the add row.
        if (isShowAdd && position != getListData2().size()) {
            viewHolder.mTvDelete.setVisibility(View.VISIBLE);
            viewHolder.mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvDelete.setVisibility(View.GONE);
            viewHolder.mBtnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnRequestRegisterLisener {
        void onDeleteClickListener(int position);

        void onSubmitListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_request_register_name_item)
        TextView mTvName;
        @BindView(R.id.tv_request_register_amount_item)
        TextView mTvAmount;
        @BindView(R.id.tv_request_register_purpose_item)
        TextView mTvPurpose;
        @BindView(R.id.tv_request_register_add_item)
        TextView mTvAdd;
        @BindView(R.id.tv_request_register_delete)
        TextView mTvDelete;
        @BindView(R.id.btn_request_register_submit)
        SimpleButton mBtnSubmit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick({R.id.rl_request_register_item, R.id.btn_request_register_submit, R.id.tv_request_register_delete})
        public void onClick(View v) {
            // One handler serves the row container, submit and delete; the view id chooses the
            // action.
            switch (v.getId()) {
                case R.id.rl_request_register_item:
                    // Row taps, including those on the add row, go to the base adapter's listener
                    // whatever isShowAdd is.
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
                case R.id.btn_request_register_submit:
                    // Submit and delete reach the listener only when one is set and the list is
                    // editable, which matches the visibility rule in onBindViewHolder.
                    if (onRequestRegisterLisener != null && isShowAdd) {
                        onRequestRegisterLisener.onSubmitListener(getAdapterPosition());
                    }
                    break;
                case R.id.tv_request_register_delete:
                    if (onRequestRegisterLisener != null && isShowAdd) {
                        onRequestRegisterLisener.onDeleteClickListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
